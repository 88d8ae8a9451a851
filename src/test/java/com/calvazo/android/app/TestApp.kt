package com.calvazo.android.app

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The application under Robolectric (it takes "Test" + the manifest's application class when there is one): as on a
 * device, the manifest's normal permissions (INTERNET) are granted at install, before the application starts.
 */
class TestApp : App() {
    override fun onCreate() {
        // Granted before super.onCreate(), so anything the application sets up at start already
        // finds the permission in place.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        super.onCreate()
    }
}
