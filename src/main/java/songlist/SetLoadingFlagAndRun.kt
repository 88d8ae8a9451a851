package songlist

import H0.k2_2
import L0.g0_2

class SetLoadingFlagAndRun(
    private val firstSheetState: k2_2,
    private val secondSheetState: k2_2,
    private val callback: () -> Unit,
    private val flagState: g0_2<Boolean>
) : suspend (Nb.z) -> Unit {

    // The flag is cleared between the two sheet calls
    override suspend fun invoke(scope: Nb.z) {
        firstSheetState.b()
        flagState.value = false
        secondSheetState.b()
        callback()
    }
}
