// browse helper's compile-check scratch only (never in the pom); deleted when done
package com.calvazo.android.media

class PlaybackMediaLibraryService : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
