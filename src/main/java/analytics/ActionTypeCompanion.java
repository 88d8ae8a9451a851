/*
 * Returns the ActionType serializer. It reads ActionType's cached serializer delegate and casts
 * the value to KSerializer.
 */
package analytics;

import com.calvazo.android.common_analytics.managers.ActionType;

import kotlinx.serialization.KSerializer;

public final class ActionTypeCompanion
{

   public final KSerializer<ActionType> serializer()
   {
      return (KSerializer) ActionType.$cachedSerializer$delegate.getValue();
   }
}
