package app.onboarding.welcome

/**
 * Content-type lambda for grid items; always returns null.
 */
class NullResultLambda : (Any?) -> Any? {
    /**
     * Every item gets the same null content type.
     */
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val instance = NullResultLambda()
    }
}
