/*
 * Shows a debug settings screen with a logging switch and an entry that opens DebugConfigActivity.
 * onCreate turns on edge-to-edge drawing and composes ThemedContent, which leads through
 * ScreenContent and paddedContainer to Container. The scaffold's inner padding is passed down to
 * Container as a modifier. The switch reads a Boolean state from the activity-scoped DebugModel
 * and writes changes back through setLogEnabled. The back action finishes the activity.
 */
package com.solralin.config.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draberel.phonefinder.R
import com.solralin.config.ui.model.DebugModel
import components.AppScaffold
import components.SettingItem

internal class DebugActivity : ComponentActivity() {

    /**
     * The viewModels delegate creates the model lazily on first access, and the model outlives
     * configuration changes such as rotation.
     */
    private val viewModel: DebugModel by viewModels()

    private fun getModel(): DebugModel = viewModel

    @Composable
    private fun ThemedContent() {
        MaterialTheme {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        AppScaffold(
            title = stringResource(R.string.debug_title),
            onBack = ::finishActivity,
            content = { innerPadding -> paddedContainer(innerPadding) },
        )
    }

    @Composable
    private fun paddedContainer(innerPadding: PaddingValues) {
        Container(modifier = Modifier.padding(innerPadding))
    }

    @Composable
    fun Container(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Reading the value of this MutableState during composition makes Container recompose
        // whenever that value changes.
        val logEnabledState = getModel().logEnabledState()
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            SettingItem(
                title = stringResource(R.string.log_switch_title),
                checked = readSwitchState(logEnabledState),
                onCheckedChange = ::onLogSwitchChanged,
            )
            // Captures the composition's context so the click lambda can start the config screen
            // without holding a reference to the activity.
            SettingItem(
                title = stringResource(R.string.debug_config_title),
                onClick = { openDebugConfig(context) },
            )
        }
    }

    private fun readSwitchState(state: MutableState<Boolean>): Boolean = state.value

    private fun onLogSwitchChanged(checked: Boolean) {
        getModel().setLogEnabled(enabled = checked)
    }

    private fun openDebugConfig(context: Context) {
        context.startActivity(Intent(context, DebugConfigActivity::class.java))
    }

    /**
     * Used through a function reference as the scaffold's onBack, so pressing back only closes
     * this screen.
     */
    private fun finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allows content to draw behind the system bars before setContent builds the UI.
        enableEdgeToEdge()
        setContent { ThemedContent() }
    }
}
