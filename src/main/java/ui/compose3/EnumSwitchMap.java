/*
 * Builds an int table sized to the number of UpdateMode constants, setting index 0 to 1 and index
 * 1 to 2; every other entry stays 0.
 */
package ui.compose3;

import app.appupdate.UpdateMode;

public abstract class EnumSwitchMap {
    public static final int[] updateModeSwitchMap;

    static {
        int[] ordinals = new int[UpdateMode.values().length];
        // Each store sits in its own try, so a NoSuchFieldError leaves that entry at 0 without
        // stopping the other store.
        try {
            UpdateMode mode = UpdateMode.Force;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateMode mode = UpdateMode.Force;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        updateModeSwitchMap = ordinals;
    }
}
