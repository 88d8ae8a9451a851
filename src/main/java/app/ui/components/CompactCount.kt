package app.ui.components

/** A count in short form: 999, 1k, 2m, 3b (truncated, not rounded). */
fun Int.formatCompactCount(): String = when (this) {
    in 0..999 -> "$this"
    in 1000..999999 -> "${this / 1000}k"
    in 1000000..999999999 -> "${this / 1000000}m"
    else -> "${this / 1000000000}b"
}
