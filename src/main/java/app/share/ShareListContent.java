/*
 * Captures the arguments of a share list and, when called with a composer, passes them to
 * ContextResourceResolver.shareList.
 */
package app.share;

import app.ui.compose.ConnectivityChecker;

import base.Unit;

import com.google.android.gms.internal.measurement.ContextResourceResolver;

import functions.ClickCallback;
import functions.Function1;
import functions.Function2;

import java.util.List;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

public final class ShareListContent implements Function2 {
    public final ConnectivityChecker $theme;
    public final ClickCallback $content;
    public final int $flags;
    public final Function1 $onCancel;
    public final Function1 $onSelect;
    public final String $subject;
    public final String $text;
    public final String $title;
    public final List $values;

    /**
     * i is dropped, while i2 is stored as $flags and later passed on unchanged as the last
     * argument; the changed-flags argument is always computed from 1 instead.
     */
    public ShareListContent(ConnectivityChecker theme, String title, List values, String subject, String text, Function1 onSelect, Function1 onCancel, ClickCallback content, int i, int i2) {
        this.$theme = theme;
        this.$title = title;
        this.$values = values;
        this.$subject = subject;
        this.$text = text;
        this.$onSelect = onSelect;
        this.$onCancel = onCancel;
        this.$content = content;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // The second invoke argument is unboxed and ignored, and the captured flags are used in
        // its place.
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        int iV = FlowCoroutineUtils.updateChangedFlags(1);
        int i = this.$flags;
        // shareList receives the composer, then the computed flags, then $flags, and this order
        // matters because both are plain ints.
        ContextResourceResolver.shareList(this.$theme, this.$title, this.$values, this.$subject, this.$text, this.$onSelect, this.$onCancel, this.$content, composer, iV, i);
        return Unit.INSTANCE;
    }
}
