/*
 * Restart callback that Compose keeps for one FormContent call. It captures the view model, six
 * callbacks and two flag ints, and when invoked with a Composer it calls FormContent again with
 * the same arguments. The second invoke argument is ignored; the changed mask is rebuilt from the
 * saved flags.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding.forms.FormContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    /**
     * Forwarded unchanged as the last argument of FormContent.
     */
    public final int changedFlags;
    /**
     * The caller's changed mask from the first call, reused on every restart.
     */
    public final int flags;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function1 onLoadMore;
    public final Function0 onRefresh;
    public final Function0 onScrollEnd;
    public final Function0 onSearch;
    public final MySongsViewModel repository;

    public ContentWrapper(MySongsViewModel repository, Function0 onRefresh, Function0 onScrollEnd, Function0 onSearch, Function1 onLoadMore, Function1 onItemClick, Function0 onDismiss, int flags, int changedFlags) {
        this.repository = repository;
        this.onRefresh = onRefresh;
        this.onScrollEnd = onScrollEnd;
        this.onSearch = onSearch;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Setting bit 0 forces the body to run instead of being skipped; updateChangedFlags adapts
        // the saved parameter bits for the new invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MySongsViewModel repository = this.repository;
        Function0 onRefresh = this.onRefresh;
        Function0 onScrollEnd = this.onScrollEnd;
        Function0 onSearch = this.onSearch;
        Function1 onLoadMore = this.onLoadMore;
        Function1 onItemClick = this.onItemClick;
        Function0 onDismiss = this.onDismiss;
        FormContentKt.FormContent(repository, onRefresh, onScrollEnd, onSearch, onLoadMore, onItemClick, onDismiss, composer, changedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
