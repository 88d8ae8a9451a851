package app.actions

// Branches 3, 4 and 7 of ScreenLambda2 as they stood in the first commit, with their constructors. No code builds
// these branches, so this file stays out of the build: 3 and 4 are copies of Coil's own image-request lambdas (the
// library runs its own); 7 (a song rename from the song list) names classes that exist nowhere
// (songlist.SongListUpdateJob, songlist.SongListViewModel); the library's rename goes through the song sheet.

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.u1_2
import effects.ComposableContent
import songlist.SongListUpdateJob
import songlist.SongListViewModel
import app.state2.ConstraintDimension

private class ScreenLambda2LeftOut : Function1<Any?, Any?> {
    val branch: Int
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val stateHolder: Any?
    val context: Any?

    constructor(
        context: Context?,
        primary: String?,
        secondary: l5.l_2?,
        callback: Function1<*, *>?,
        stateHolder: L0.g0_2?
    ) {
        this.branch = 4
        this.context = context
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.stateHolder = stateHolder
    }

    /**
     * Same parameter types as the branch-4 constructor, but the last two are both L0.g0_2. The
     * different last type is what picks this overload and so branch 3.
     */
    constructor(
        context: Context?,
        primary: String?,
        secondary: l5.l_2?,
        stateHolder: L0.g0_2?,
        callback: L0.g0_2?
    ) {
        this.branch = 3
        this.context = context
        this.primary = primary
        this.secondary = secondary
        this.stateHolder = stateHolder
        this.callback = callback
    }

    constructor(
        primary: String?,
        context: Context?,
        secondary: Sb.c_2?,
        stateHolder: x1.h0_2?,
        callback: SongListViewModel?
    ) {
        this.branch = 7
        this.primary = primary
        this.context = context
        this.secondary = secondary
        this.stateHolder = stateHolder
        this.callback = callback
    }


    override fun invoke(arg: Any?): Any? = when (branch) {
        3 -> {
            val context1 = context as Context
            val holder = z5.d_2(context1)
            // Steps 3 and 4 build the request the same way. They differ only in the first
            // ConstraintDimension argument and the order of the two listeners.
            holder.c = primary as String?
            val extrasKey = z5.i_2.a
            holder.b().a.put(z5.i_2.h, false)
            holder.d = ConstraintDimension(
                4,
                stateHolder as L0.g0_2?,
                callback as L0.g0_2?
            )
            val request = holder.a()
            val state = secondary as l5.u_2
            val playbackJob = l5.p_2(state, null, request)
            // The request is launched on the coroutine scope held in state.b. This call returns
            // before the load runs, so the content below first renders the current state.
            Nb.B_2.e(state.b, null, playbackJob, 3)
            ComposableContent(state, 0)
        }
        4 -> {
            val context1 = context as Context
            val holder = z5.d_2(context1)
            holder.c = primary as String?
            val extrasKey = z5.i_2.a
            holder.b().a.put(z5.i_2.h, false)
            holder.d = ConstraintDimension(
                14,
                callback as Function1<*, *>?,
                stateHolder as L0.g0_2?
            )
            val request = holder.a()
            val state = secondary as l5.u_2
            val playbackJob = l5.p_2(state, null, request)
            Nb.B_2.e(state.b, null, playbackJob, 3)
            ComposableContent(state, 1)
        }
        7 -> {
            val text = arg as String?
            if (text != null && text.isNotEmpty()) {
                val scope = secondary as Sb.c_2?
                val resolver = stateHolder as x1.h0_2?
                u1_2.p(primary as String?, text, context as Context?, scope, resolver)
                val viewModel = callback as SongListViewModel
                // The list refresh is started after the u1_2.p call. It runs in viewModelScope,
                // independent of the scope passed above.
                Nb.B_2.t(viewModel.viewModelScope, null, null, SongListUpdateJob(viewModel, null), 3)
            }
            Unit
        }
        else -> error("ScreenLambda2 branch $branch")
    }
}
