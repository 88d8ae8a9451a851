/*
 * Gives material3's modal bottom sheet state the name callers use and exposes ModalBottomSheet
 * with its parameters passed flat: colours as packed Longs, the max width as a Float, slots and
 * shape as untyped values. A default bitmask picks the library default over the passed value,
 * parameter by parameter, and the sheet built from the result is run in the caller's composer.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import shims.cast

/** The sheet state of a modal bottom sheet, under the name callers use. */
@OptIn(ExperimentalMaterial3Api::class)
typealias ConnectivityChecker = SheetState

/**
 * Inside this body the member property wins over the extension, so this returns the sheet's own
 * visibility.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.isVisible(): Boolean = isVisible

/** ModalBottomSheet in compiled form (material3's twelve-parameter form); default bits per parameter. */
@OptIn(ExperimentalMaterial3Api::class)
object GraphicsMath {
    /**
     * A null sheetState, shape or properties also falls back to the library default, even when its
     * bit is clear.
     */
    @JvmStatic
    fun bottomSheet(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Any?,
                    containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
                    contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
        // Bit i set means parameter i is defaulted; for example, default = 6 (bits 1 and 2) gives
        // plain Modifier and a newly remembered sheet state, whatever was passed.
        fun d(i: Int) = default and (1 shl i) != 0
        val ui: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = if (d(1)) Modifier else modifier ?: Modifier,
                sheetState = if (d(2) || sheetState == null) rememberModalBottomSheetState() else sheetState,
                sheetMaxWidth = if (d(3)) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
                shape = if (d(4) || shape == null) BottomSheetDefaults.ExpandedShape else shape as Shape,
                containerColor = if (d(5)) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong()),
                scrimColor = if (d(8)) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = if (d(9)) ({ androidx.compose.material3.BottomSheetDefaults.DragHandle() }) else dragHandle?.cast<@Composable () -> Unit>(),
                properties = if (d(11) || properties == null) ModalBottomSheetDefaults.properties else properties as ModalBottomSheetProperties,
                content = content.cast<@Composable ColumnScope.() -> Unit>(),
            )
        }
        // Invokes the built content as a function of the caller's composer with a change mask of
        // 0.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
