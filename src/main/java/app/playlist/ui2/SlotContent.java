/*
 * Holds three fixed composable bodies in one class, selected by kind and shared through static
 * instances that Slots wraps. Kind 0 renders through E0.b with a value from a2_2.w. Kinds 1 and 2
 * both render through x3_2.b and differ only in the resource id they hand to C1_2.s. Each branch
 * first checks the change mask so recomposition can skip work.
 */
package app.playlist.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;


import H0.E0;
import H0.x3_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.a2_2;
import e1.y_2;

public final class SlotContent implements Function2 {

  public final int kind;

  public static final SlotContent ICON_SLOT = new SlotContent(0);
  public static final SlotContent TITLE_SLOT = new SlotContent(1);
  public static final SlotContent BODY_SLOT = new SlotContent(2);

  public SlotContent(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer;
    switch (kind) {
      case 0:
        composer = (Composer) o;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) o1).intValue() & 3) == 2
            && composer.getSkipping()) {
          ((Composer) composer).skipToGroupEnd();
        } else {
          E0.b(a2_2.w(2131231546, composer, 6), null, null,
              y_2.f, composer, 3120, 4);
        }
        return Unit.INSTANCE;
      case 1:
        composer = (Composer) o;
        // The low two bits of the mask decide skipping: a mask of 6 gives 6 & 3 = 2 and skips if
        // the composer allows it, while 7 gives 3 and recomposes.
        if ((((Number) o1).intValue() & 3) == 2
            && composer.getSkipping()) {
          ((Composer) composer).skipToGroupEnd();
        } else {
          x3_2.b(C1_2.s(composer, 2131886317), null,
              0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
              0, 0, 131070);
        }
        return Unit.INSTANCE;
      // Any kind other than 0 or 1 lands here, which is how BODY_SLOT with kind 2 is served.
      default:
        composer = (Composer) o;
        if ((((Number) o1).intValue() & 3) == 2
            && composer.getSkipping()) {
          ((Composer) composer).skipToGroupEnd();
        } else {
          // Uses the same call shape as kind 1; only the resource id differs.
          x3_2.b(C1_2.s(composer, 2131887002), null,
              0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
              0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
  }
}
