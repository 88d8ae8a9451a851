package songlist

import H0.k2_2

class AwaitAndRunWithArg(
    private val onDone: () -> Unit,
    private val callback: (String) -> Unit,
    private val sheetState: k2_2,
    private val value: String
) : suspend (Nb.z) -> Unit {

    /**
     * The callback gets the value first, and onDone runs only after the callback returns.
     */
    override suspend fun invoke(scope: Nb.z) {
        sheetState.b()
        callback(value)
        onDone()
    }
}
