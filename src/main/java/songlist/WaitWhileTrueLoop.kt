package songlist

import H0.k2_2
import L0.g0_2

class WaitWhileTrueLoop(
    private val sheetState: k2_2,
    private val flagState: g0_2<Boolean>
) : suspend (Nb.z) -> Unit {

    // Only acts while the flag is set
    override suspend fun invoke(scope: Nb.z) {
        if (flagState.value) {
            sheetState.e()
        }
    }
}
