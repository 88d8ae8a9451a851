package app;

/**
 * The app's resources that code in compiled form names under the package `app` (its R class is
 * com.calvazo.android.R): only the members those callers read.
 */
public final class R {
    public static final class string {
        public static final int subscribe_now = com.calvazo.android.R.string.subscribe_now;
        public static final int get_unlimited_user_code = com.calvazo.android.R.string.get_unlimited_user_code;
        public static final int theme_mode = com.calvazo.android.R.string.theme_mode;
    }

    public static final class drawable {
        public static final int btn_chip_back = com.calvazo.android.R.drawable.btn_chip_back;
    }
}
