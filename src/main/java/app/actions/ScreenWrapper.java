/*
 * Composable body that re-issues ComposeHelpers.ProfileScreen with the view model, the enabled
 * flag and five callbacks captured at construction, deriving only the changed value from flags.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import L0.d_2;
import app.settings.ComposeHelpers;

public final class ScreenWrapper implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final ProfileViewModel viewModel;
    public final int changedBits;

    public ScreenWrapper(ProfileViewModel artistViewModel, boolean z, Function0 clickCallback, Function0 clickCallback2, Function0 clickCallback3, Function1 function1, Function1 function12, int i, int i2) {
        viewModel = artistViewModel;
        enabled = z;
        onEdit = clickCallback;
        onDelete = clickCallback2;
        onRefresh = clickCallback3;
        onSelect = function1;
        onChange = function12;
        flags = i;
        changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags with its lowest bit set goes through d_2.V before ProfileScreen receives it; for
        // example, 4 becomes 5. changedBits passes through as is.
        int safe = d_2.V(flags | 0x1);
        ComposeHelpers.ProfileScreen(
                viewModel,
                enabled,
                onEdit,
                onDelete,
                onRefresh,
                onSelect,
                onChange,
                c,
                safe,
                changedBits);
        return Unit.INSTANCE;
    }
}
