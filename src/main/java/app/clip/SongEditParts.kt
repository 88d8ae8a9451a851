package app.clip

import androidx.compose.material3.SnackbarHostState
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.gen.GenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// What SongEditHandler's rename and feedback modes call on the song detail.

/** The service the song's edits go to. */
val SongDetailViewModel.apiService: GenService get() = genService

/** Records that the user sent feedback on the playing song ([reason]: what they chose). */
fun SongDetailViewModel.onFeedbackSubmitted(reason: String) {
    // Each call sends one event, so submitting twice records two.
    analyticsManager.trackStringEvent("song_feedback", reason, "song_detail")
}

/** Reports a failed song edit ([kind] tells the edits apart) and ends its flow quietly. */
class SongDetailFlowHandler(private val viewModel: SongDetailViewModel, private val unused: Any?, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        // It records the error and returns without emitting, so the flow ends without rethrowing.
        // kind is never read.
        getCrashlytics().recordException(error)
    }
}

/** Tells the user the song's new title was sent. */
class TitleChangeSnackbar(private val snackbar: SnackbarHostState, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the launched job
        // lasts that long.
        snackbar.showSnackbar("Song renamed")
    }
}

/** Thanks the user for their feedback. */
class FeedbackSnackbar(private val snackbar: SnackbarHostState, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbar.showSnackbar("Thanks for your feedback")
    }
}
