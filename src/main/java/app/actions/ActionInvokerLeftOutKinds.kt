package app.actions

// Variants of ActionInvoker.invoke as they stood in the first commit that stay out of the build. 19 to 24: copies
// of kotlinx-serialization's and Coil's own lambdas (serializer lookups, JSON name maps, a fetcher key); the
// libraries run their own. 4, 7, 27, 28: R8 leftovers that no code builds, naming members that exist nowhere
// (app.search.selectCategory, LocalClipData.link, app.songlist.SongListResult, SongListViewModel.setSongVisibility).

import androidx.compose.runtime.MutableState
import app.model.LocalClipData
import app.model.SongListData
import app.playlist.ui.SearchViewModel
import app.search.selectCategory
import app.songlist.SongListResult
import songlist.SongListViewModel
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

/**
 * variant decides how target and argument are cast. An unmatched variant does nothing and returns
 * Unit.
 */
private fun libraryVariants(variant: Int, target: Any?, argument: Any?): Any? {
        when (variant) {
            4 -> selectCategory(
                target as SearchViewModel,
                argument as MutableState<Boolean>,
                ""
            )
            // Nothing is passed on when the clip has no link.
            7 -> (target as LocalClipData).link?.let {
                (argument as (String) -> Unit).invoke(it)
            }
            // Nothing is passed on when either the song or its link is null.
            27 -> (target as SongListResult).song?.link?.let {
                (argument as (String) -> Unit)(
                    it
                )
            }
            // Flips visibility: a public song becomes private and a private one public.
            28 -> {
                val item = argument as SongListData
                (target as SongListViewModel).setSongVisibility(item.id, !item.isPublic)
            }
            // Variants 19 through 24 return their call's result instead of Unit.
            19 -> return SealedClassSerializer.c(target as String, argument as SealedClassSerializer<*>)
            20 -> return EnumSerializer.a(target as EnumSerializer<*>, argument as String)
            21 -> return ObjectSerializer.b(target as String, argument as ObjectSerializer<*>)
            22 -> return JsonNamesMapKt.a(target as SerialDescriptor, argument as Json)
            23 -> return JsonNamesMapKt.b(target as SerialDescriptor, argument as JsonNamingStrategy)
            24 -> return N7.r_2.o(Pair(target as q5.f_2, argument as Ib.c_2))
        }
        return Unit
}
