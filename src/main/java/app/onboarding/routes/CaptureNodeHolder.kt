@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.onboarding.routes

/** The notifications screen's top-bar scroll behaviour under the name the home graph hands it on by (i12: w1_2.b's parameter). */
typealias CaptureNodeHolder = androidx.compose.material3.TopAppBarScrollBehavior
