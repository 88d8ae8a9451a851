package app.playlist.ui2;

import Cb.a_2;
import Cb.k;
import Cb.n_2;
import L0.d_2;
import L0.m_2;
import app.playlist.layout.ContentLayout;
import ob.E_2;

/**
 * Recomposition entry that renders the layout again with the arguments it first received.
 */
public final class ContentWrapper implements n_2 {

  public final PlaylistViewModel owner;
  public final a_2 leadingContent;
  public final a_2 trailingContent;
  public final k headerContent;
  public final k bodyContent;
  public final int changed;
  public final int defaults;

  public ContentWrapper(PlaylistViewModel owner, a_2 leadingContent, a_2 trailingContent,
      k headerContent, k bodyContent, int changed, int defaults) {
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
    m_2 composer = (m_2) o;
    ((Number) o2).intValue();
    // Setting bit 1 forces the layout to recompose instead of skipping.
    int changedFlags = d_2.V(this.changed | 1);
    k bodyContent = this.bodyContent;
    int defaults = this.defaults;
    ContentLayout.render(this.owner, this.leadingContent, this.trailingContent, this.headerContent,
        bodyContent, composer, changedFlags, defaults);
    return E_2.a;
  }
}
