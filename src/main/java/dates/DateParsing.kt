package dates

import java.util.Date
import util.toDate

/** A clip's creation time (ISO-8601 text) as a Date, under the name app/clip/ui/ClipUiUtils.kt calls. */
object DateParsing {
    /**
     * This delegates to util.toDate with no handling of its own.
     */
    @JvmStatic fun parse(text: String): Date = text.toDate()
}
