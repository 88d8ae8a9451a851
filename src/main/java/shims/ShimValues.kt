package shims

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Helpers for the short-name shims: values that compiled callers pass in their JVM form. */
internal fun Int.isDefault(i: Int) = this and (1 shl i) != 0

/**
 * The long holds the packed colour bits; converting to ULong keeps every bit.
 */
internal fun color(v: Long) = Color(v.toULong())

/** A packed TextUnit (type in bits 32-39, float value in the low 32 bits). */
internal fun textUnit(p: Long): TextUnit = when (p and 0xFF00000000L) {
    // For example, type bits 0x1 with the low 32 bits of 14f give 14.sp. Any type other than 1 or
    // 2 gives Unspecified.
    0x100000000L -> Float.fromBits(p.toInt()).sp
    0x200000000L -> Float.fromBits(p.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * These values are matched by hashCode, which for these value classes is their Int. An unknown Int
 * falls back to Clip.
 */
internal fun textOverflow(i: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
        .firstOrNull { it.hashCode() == i } ?: TextOverflow.Clip

/**
 * An unknown Int gives Unspecified.
 */
internal fun textAlign(i: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == i } ?: TextAlign.Unspecified

/**
 * An unchecked cast without Kotlin's function-arity check: a ComposableLambda implements Function2..21, so
 * `x as (@Composable RowScope.() -> Unit)` would see arity 2 and fail; the plain checkcast here passes.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.cast(): T = this as T
