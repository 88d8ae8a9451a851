package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.lifecycle.ViewModel;

import compose.ComposeViewModel;
import datastore.DataStoreReader;
import app.comments.compose.FuturesKt;


/** Draws the edit-profile screen for kind 0, otherwise the splash, with the stored view model and callback. */
public final class ContentWrapper implements Function2 {

  public final int kind;
  public final ViewModel screen;
  public final Function onClick;
  public final int flags;

  public ContentWrapper(ViewModel screen, Function screenViewModel, int i, int kind) {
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
          // ComposeViewModel and a one-argument callback, or the casts fail.
          FuturesKt.ProfileScreen((ProfileViewModel) screen, (Function0) onClick, composer, changed);
          return Unit.INSTANCE;
        }
      default:
        {
          final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          DataStoreReader.render((ComposeViewModel) screen, (Function1) onClick, composer, changed);
          return Unit.INSTANCE;
        }
    }
  }
}
