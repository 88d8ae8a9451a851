package E9

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/** MaterialTheme values under R8's field letters (declaration order): Typography m labelLarge, ColorScheme f secondary (packed). */
val Typography.m get() = labelLarge
/**
 * These are the Color's raw bits as a Long. The ULong-to-Long conversion keeps every bit.
 */
val ColorScheme.f get() = secondary.value.toLong()
