package generation

/** The create form's state under the name the style list reads it by. */
typealias CreateUiState = app.generation.UiState

/** The style suggestions' content type: items' default (none). */
class StyleContentType : (Any?) -> Any? {
    /**
     * Returning null for every item is the same as giving no content type.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField val INSTANCE = StyleContentType()
    }
}
