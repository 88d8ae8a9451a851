package F1

/** AnnotatedString under its short name (Kotlin callers in compiled form name the type F1.g_2). */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
