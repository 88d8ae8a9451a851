/*
 * Returns the Category serializer. It reads Category's cached serializer delegate and casts the
 * value to KSerializer.
 */
package analytics;

import com.calvazo.android.common_analytics.managers.Category;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion
{

   public final KSerializer<Category> serializer()
   {
      return (KSerializer) Category.$cachedSerializer$delegate.getValue();
   }
}
