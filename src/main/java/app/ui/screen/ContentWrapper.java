package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.lifecycle.a0_2;

import app.model.PageViewModel;
import app.ui.page.PageScreenKt;
import app.ui.profile.ProfileScreenKt;


/** Draws the profile screen for kind 0, otherwise the page screen, with the stored view model and callback. */
public final class ContentWrapper implements Function2 {

  public final int kind;
  public final a0_2 screen;
  public final Function onClick;
  public final int flags;

  public ContentWrapper(a0_2 screen, Function screenViewModel, int i, int kind) {
    this.kind = kind;
    this.screen = screen;
    this.onClick = screenViewModel;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    final int kind = this.kind;
    final Composer composer = (Composer) obj;
    switch (kind) {
      case 0:
        {
          // The lowest bit is set on the caller's flags before they are passed to the screen.
          final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          // Kind 0 needs a ProfileViewModel and a no-argument callback; any other kind needs a
          // PageViewModel and a one-argument callback, or the casts fail.
          ProfileScreenKt.ProfileScreen((ProfileViewModel) screen, (Function0) onClick, composer, changed);
          return Unit.INSTANCE;
        }
      default:
        {
          final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          PageScreenKt.PageScreen((PageViewModel) screen, (Function1) onClick, composer, changed);
          return Unit.INSTANCE;
        }
    }
  }
}
