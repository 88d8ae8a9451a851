package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Library functions R8 parked here: string resources read in a composition. */
public final class C1_2 {
    /** stringResource(id). */
    public static String s(Composer composer, int id) {
        // changed is 0 here, whatever the caller holds.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** pluralStringResource(id, count, *formatArgs). */
    public static String l(int id, int count, Object[] formatArgs, Composer composer) {
        // count picks the plural form, and formatArgs fill the placeholders of that form.
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }

    /** App code R8 parked here: the onboarding handle screen. */
    public static void b(com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel viewModel,
            kotlin.jvm.functions.Function0<kotlin.Unit> onReadyForNextScreen, Composer composer, int changed) {
        // changed is handed through exactly as the caller gave it.
        OnboardingUsernameHandleScreenKt.OnboardingUsernameHandleScreen(viewModel, onReadyForNextScreen, composer, changed);
    }

    /**
     * There are no instances; only the static members are used.
     */
    private C1_2() {
    }
}
