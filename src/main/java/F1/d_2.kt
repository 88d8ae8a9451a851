package F1

import androidx.compose.ui.text.AnnotatedString

/**
 * AnnotatedString.Builder as compiled Java callers build one (`new d_2()`): c appends a text that
 * may be null (as "null", like a StringBuilder), d a text, i gives the AnnotatedString.
 */
class d_2 {
    private val builder = AnnotatedString.Builder()

    fun c(text: String?) {
        // text.toString() turns null into the text "null", as StringBuilder.append does.
        builder.append(text.toString())
    }

    fun d(text: String) {
        builder.append(text)
    }

    fun i(): AnnotatedString = builder.toAnnotatedString()
}
