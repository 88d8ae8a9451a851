/*
 * Captures everything a share button needs and, when called with a composer, passes it unchanged
 * to StringResolver.shareButton along with a changed-flags value computed from a fixed constant.
 */
package app.share;

import app.ui.compose.ConnectivityChecker;

import base.Unit;

import com.google.android.gms.internal.measurement.StringResolver;

import functions.ClickCallback;
import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

public final class ShareButtonContent implements Function2 {
    public final ConnectivityChecker $theme;
    public final String $label;
    public final String $description;
    public final String $url;
    public final Function1 $onClick;
    public final ClickCallback $leadingIcon;
    public final ClickCallback $trailingIcon;

    /**
     * The final int is not stored, and the three strings are kept in the order label, description,
     * url.
     */
    public ShareButtonContent(ConnectivityChecker theme, String str, String str2, String str3, Function1 function1, ClickCallback leadingIcon, ClickCallback trailingIcon, int i) {
        this.$theme = theme;
        this.$label = str;
        this.$description = str2;
        this.$url = str3;
        this.$onClick = function1;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The argument order must match shareButton's parameters exactly, because several
        // neighbours share a type (three Strings, two ClickCallbacks) and a swap would still
        // compile.
        StringResolver.shareButton(this.$theme, this.$label, this.$description, this.$url, this.$onClick, this.$leadingIcon, this.$trailingIcon, composer, FlowCoroutineUtils.updateChangedFlags(12779521));
        return Unit.INSTANCE;
    }
}
