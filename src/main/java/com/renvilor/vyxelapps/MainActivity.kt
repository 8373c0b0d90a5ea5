package com.renvilor.vyxelapps

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import unnamed.MainDestination
import unnamed.NavStrings
import unnamed.NavTab
import unnamed.requestNotificationPermission

/** The launcher activity: sets the main shell as its Compose content. */
class MainActivity : ComponentActivity() {
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        setContent { MaterialTheme { MainShell() } }
        requestNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    companion object {
        /** The tabs of the bottom bar, in MainDestination order. */
        val tabs = listOf(
            NavTab(MainDestination.HOME, Icons.Filled.Home) { it.home },
            NavTab(MainDestination.TOP_CHARTS, Icons.Filled.Leaderboard) { it.topCharts },
            NavTab(MainDestination.INSTALLED, Icons.Filled.Apps) { it.installed },
            NavTab(MainDestination.SEARCH, Icons.Filled.Search) { it.search },
            NavTab(MainDestination.ACCOUNT, Icons.Filled.AccountCircle) { it.account },
            NavTab(MainDestination.SETTINGS, Icons.Filled.Settings) { it.settings },
        )

        @JvmStatic
        fun notificationPermissionLauncher(activity: MainActivity): ActivityResultLauncher<String> =
            activity.notificationPermissionLauncher
    }
}

@Composable
private fun MainShell() {
    val strings = NavStrings()
    var destination by rememberSaveable { mutableStateOf(MainDestination.HOME) }
    BackHandler(enabled = destination != MainDestination.HOME) { destination = MainDestination.HOME }
    Scaffold(
        bottomBar = {
            NavigationBar {
                MainActivity.tabs.forEach { tab ->
                    NavigationBarItem(
                        selected = destination == tab.tab,
                        onClick = { destination = tab.tab },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(tab.labelOf(strings)) },
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Text(MainActivity.tabs.first { it.tab == destination }.labelOf(strings), style = MaterialTheme.typography.headlineSmall)
        }
    }
}
