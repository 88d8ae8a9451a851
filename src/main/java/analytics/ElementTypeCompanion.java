/*
 * Returns the ElementType serializer. It reads ElementType's cached serializer delegate and casts
 * the value to KSerializer.
 */
package analytics;

import com.calvazo.android.common_analytics.managers.ElementType;

import kotlinx.serialization.KSerializer;

public final class ElementTypeCompanion
{

   public final KSerializer<ElementType> serializer()
   {
      return (KSerializer) ElementType.$cachedSerializer$delegate.getValue();
   }
}
