/*
 * Turns a captured set of content lambdas into a two-argument Compose callback that re-enters
 * ContentLayout.render. The constructor stores the view model, four slot lambdas and two int flag
 * words. Each invoke casts its first argument to Composer and forwards all stored values to
 * render, passing the composer in the middle of the argument list and the two flag words last.
 */
package app.playlist.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import L0.d_2;
import app.playlist.layout.ContentLayout;

public final class ContentWrapper implements Function2 {

  public final PlaylistViewModel owner;
  public final Function0 leadingContent;
  public final Function0 trailingContent;
  public final Function1 headerContent;
  public final Function1 bodyContent;
  public final int changed;
  public final int defaults;

  public ContentWrapper(PlaylistViewModel owner, Function0 leadingContent, Function0 trailingContent,
      Function1 headerContent, Function1 bodyContent, int changed, int defaults) {
    this.owner = owner;
    this.leadingContent = leadingContent;
    this.trailingContent = trailingContent;
    this.headerContent = headerContent;
    this.bodyContent = bodyContent;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    ((Number) o2).intValue();
    // Bit 0 is forced on before the value goes to d_2.V, so a stored changed of 6 is passed on as
    // 7 and one of 7 stays 7.
    int changedFlags = d_2.V(this.changed | 1);
    Function1 bodyContent = this.bodyContent;
    int defaults = this.defaults;
    ContentLayout.render(this.owner, this.leadingContent, this.trailingContent, this.headerContent,
        bodyContent, composer, changedFlags, defaults);
    return Unit.INSTANCE;
  }
}
