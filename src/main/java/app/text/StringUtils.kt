package app.text

/** String concatenation as compiled callers call it (`concat(a, b, c)` = a + b + c). */
object StringUtils {
    /**
     * A null part becomes "null": concat("a", null, "b") is "anullb".
     */
    @JvmStatic fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
