package L0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Code R8 outlined from compiled composables (group steps around a read). */
public final class n_2 {
    /** Closes the current replace group, opens the next one and returns the remembered value. */
    public static Object d(Composer composer, boolean unused, int key) {
        // The previous replace group must close before the next opens. Otherwise the groups nest
        // and the slot layout differs between compositions.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** stringResource(id) read inside its own replace group. */
    public static String f(Composer composer, int key, int id, Composer same, boolean unused) {
        // Keeping the read in its own keyed group stops a conditional read from shifting the slots
        // of later siblings. composer and same must be the same composer.
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, same, 0);
        composer.endReplaceGroup();
        return value;
    }

    private n_2() {
    }
}
