/*
 * Extension properties expose each of the ten SliderColors colours as a Long. Each one converts
 * the colour's packed ULong value with toLong, listing the enabled colours first and then the
 * disabled ones.
 */
package H0

import androidx.compose.material3.SliderColors

// SliderColors' colours as packed longs, by R8's letters in declaration order.
val SliderColors.a: Long get() = thumbColor.value.toLong()
/**
 * toLong keeps all 64 bits, so a packed value with its top bit set comes out negative.
 */
val SliderColors.b: Long get() = activeTrackColor.value.toLong()
val SliderColors.c: Long get() = activeTickColor.value.toLong()
val SliderColors.d: Long get() = inactiveTrackColor.value.toLong()
val SliderColors.e: Long get() = inactiveTickColor.value.toLong()
val SliderColors.f: Long get() = disabledThumbColor.value.toLong()
val SliderColors.g_3: Long get() = disabledActiveTrackColor.value.toLong()
val SliderColors.h: Long get() = disabledActiveTickColor.value.toLong()
val SliderColors.i: Long get() = disabledInactiveTrackColor.value.toLong()
val SliderColors.j: Long get() = disabledInactiveTickColor.value.toLong()
