// TEMPORARY compile-check stand-ins of the playback helper; deleted before the report.
package com.calvazo.android
class MainActivity : android.app.Activity()
