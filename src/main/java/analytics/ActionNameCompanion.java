/*
 * Returns the ActionName serializer. It reads ActionName's cached serializer delegate and casts
 * the value to KSerializer.
 */
package analytics;

import com.calvazo.android.common_analytics.managers.ActionName;

import kotlinx.serialization.KSerializer;

public final class ActionNameCompanion
{

   public final KSerializer<ActionName> serializer()
   {
      return (KSerializer) ActionName.$cachedSerializer$delegate.getValue();
   }
}
