package songlist

import H0.k2_2

class AwaitAndRunFirst(
    private val sheetState: k2_2,
    private val callback: () -> Unit
) : suspend (Nb.z) -> Unit {

    /**
     * The callback runs only after the sheet call returns, and it is skipped if that call throws
     * or is cancelled.
     */
    override suspend fun invoke(scope: Nb.z) {
        sheetState.b()
        callback()
    }
}
