/*
 * Unless p3's flags and the composer allow skipping, builds a modifier from X0.o_2.b with 16f,
 * picks a number by $id, and passes that number through u1_2.w to i6.l_2.b. The companion holds
 * one instance for each id from 0 to 3.
 */
package app.ui.icons

import L0.m_2
import L0.r_2
import L0.*
import com.google.android.gms.internal.measurement.u1_2

public class IconItemLambda(@JvmField public val `$id`: Int) : Function3<Any?, Any?, Any?, Any?> {
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as m_2
    // With changed = 16 (0x10), the mask gives 16 and B() is consulted. With 17 (0x11), it gives
    // 17 and the content is built.
    val changed = (p3 as Number).toInt()
    // Skip the content when nothing changed and the composer may skip
    if ((changed and 0x11) == 16 && (composer as r_2).B()) {
      composer.O()
    } else {
      val modifier = androidx.compose.foundation.layout.a_2.n(X0.o_2.b, 0.0f, 16.0f, 1)
      // Ids other than 0, 1 and 2 fall to else, so itemFour (id 3) gets the fourth number.
      val drawable = when (`$id`) {
        0 -> 2131231615
        1 -> 2131231098
        2 -> 2131231325
        else -> 2131231360
      }
      i6.l_2.b(u1_2.w(drawable, composer, 0), null, modifier, null, null, 0.0f, composer, 432, 120)
    }
    return Unit
  }

  public companion object {
    @JvmField
    public val `itemOne` : IconItemLambda = IconItemLambda(0)

    @JvmField
    public val `itemTwo` : IconItemLambda = IconItemLambda(1)

    @JvmField
    public val `itemThree` : IconItemLambda = IconItemLambda(2)

    @JvmField
    public val `itemFour` : IconItemLambda = IconItemLambda(3)
  }
}
