package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer

/** stringResource(id) as compiled Kotlin callers read it, composer first (the library function R8 parked here). */
object StringResources {
    @JvmStatic
    fun getString(composer: Composer, id: Int): String = C1_2.s(composer, id)
}
