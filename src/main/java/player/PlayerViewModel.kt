package player

import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer

/** Gives a player screen the app's shared ExoPlayer. */
class PlayerViewModel(val exoPlayer: ExoPlayer) : ViewModel()
