/*
 * Every intent, the launching one in onCreate and any later one in onNewIntent, goes through
 * handleIntent, which routes a URI either to the sign-in check on AppViewModel or to
 * handleDeepLink with MainViewModel. The composed UI reads AppViewModel.uiState twice: once for
 * the theme and once as a mirrored state handed to the navigation host.
 */
package com.calvazo.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.flow2.AppNavHostContent
import app.flow2.AppViewModel
import app.flow2.startCheckCoroutine
import app.theme2.ThemeDefaults
import app.viewmodel2.HiltBaseActivity
import app.viewmodel2.MainViewModel
import app.viewmodel2.handleDeepLink
import kotlinx.coroutines.launch
import push.PushNotificationHandler

/**
 * The app's one activity: the theme the user chose around the root navigation graph, and the deep
 * links it is opened with.
 */
class MainActivity : HiltBaseActivity() {
    lateinit var brazeManager: PushNotificationHandler

    private val appViewModel: AppViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        setContent {
            val uiState = appViewModel.uiState.collectAsState()
            // Seeded with the current value so the first frame has a state before the collector
            // below starts running.
            val isAppLoading = remember { mutableStateOf(appViewModel.uiState.value) }
            LaunchedEffect(Unit) { appViewModel.uiState.collect { isAppLoading.value = it } }
            ThemeDefaults.SunoTheme(uiState.value.theme) {
                AppNavHostContent(rememberNavController(), appViewModel, onReset = {}, isAppLoading)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Intents without data, such as a plain launcher start, stop here.
        val uri = intent?.data ?: return
        // The sign-in provider's redirect back into the app carries the nonce that ends an OAuth sign-in.
        uri.getQueryParameter("rotating_token_nonce")?.let { nonce ->
            appViewModel.viewModelScope.launch { startCheckCoroutine(appViewModel, nonce) }
            // let is inline, so this return leaves handleIntent and a nonce URI never reaches
            // handleDeepLink.
            return
        }
        // Unlike the sign-in check, which runs in viewModelScope and outlives activity recreation,
        // this job is cancelled when the activity is destroyed.
        lifecycleScope.launch { handleDeepLink(mainViewModel, uri) }
    }
}
