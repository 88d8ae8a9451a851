package app.ui.screen;

import androidx.lifecycle.a0_2;

import app.model.PageViewModel;
import app.ui.page.PageScreenKt;
import app.ui.profile.ProfileScreenKt;

import ob.E_2;

/** Draws the profile screen for kind 0, otherwise the page screen, with the stored view model and callback. */
public final class ContentWrapper implements Cb.n_2 {

  public final int kind;
  public final a0_2 screen;
  public final ob.f_2 onClick;
  public final int flags;

  public ContentWrapper(a0_2 screen, ob.f_2 screenViewModel, int i, int kind) {
    this.kind = kind;
    this.screen = screen;
    this.onClick = screenViewModel;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    final int kind = this.kind;
    final L0.m_2 composer = (L0.m_2) obj;
    switch (kind) {
      case 0:
        {
          // The lowest bit is set on the caller's flags before they are passed to the screen.
          final int changed = L0.d_2.V(flags | 1);
          // Kind 0 needs a ProfileViewModel and a no-argument callback; any other kind needs a
          // PageViewModel and a one-argument callback, or the casts fail.
          ProfileScreenKt.ProfileScreen((ProfileViewModel) screen, (Cb.a_2) onClick, composer, changed);
          return E_2.a;
        }
      default:
        {
          final int changed = L0.d_2.V(flags | 1);
          PageScreenKt.PageScreen((PageViewModel) screen, (Cb.k) onClick, composer, changed);
          return E_2.a;
        }
    }
  }
}
