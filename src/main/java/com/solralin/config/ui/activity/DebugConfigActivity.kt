/*
 * Shows debug configuration entries held by DebugConfigModel and lets the user filter them, open
 * one, or reset them all. Composables read the model's query state and observe its items LiveData,
 * so the screen recomposes whenever the model publishes new values. Typing goes back through
 * updateQuery, a confirmed reset calls reset, and tapping a row starts DebugConfigDetailActivity
 * with that row's key.
 */
package com.solralin.config.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draberel.phonefinder.R
import com.solralin.config.ui.model.DebugConfigModel
import components.DebugComponents

/**
 * 调试配置总览：可搜索、跳转详情、一键还原。
 */
class DebugConfigActivity : ComponentActivity() {

    /**
     * Obtained through viewModels, so the same model instance outlives configuration changes and
     * is shared by every composable below.
     */
    private val model: DebugConfigModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { ThemedContent() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so entries are reloaded each time the screen
        // returns to the foreground, including after the detail activity finishes.
        model.refresh()
    }


    @Composable
    private fun ThemedContent() {
        MaterialTheme {
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        // Held with remember rather than rememberSaveable, so an open dialog closes after a
        // configuration change.
        val showReset = remember { mutableStateOf(false) }
        DebugComponents.TitledScreen(
            title = stringResource(R.string.debug_config_title),
            onBack = { finish() },
            onAction = { showReset.value = true },
        ) { innerPadding ->
            Container(
                Modifier.padding(innerPadding),
            )
            // The toolbar action only sets this flag, and reset runs only on confirm; confirm and
            // dismiss both clear the flag.
            if (showReset.value) {
                DebugComponents.ResetDialog(
                    onDismiss = { showReset.value = false },
                    onConfirm = {
                        showReset.value = false
                        model.reset()
                    },
                    title = stringResource(R.string.tips),
                    message = stringResource(R.string.debug_config_reset),
                    icon = Icons.Default.Info,
                )
            }
        }
    }


    @Composable
    fun Container(
        modifier: Modifier = Modifier,
    ) {
        val query by model.query
        // The list starts empty until the LiveData emits its first value.
        val items by model.items.observeAsState(emptyList())
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DebugComponents.SearchField(
                query = query,
                placeholderResId = R.string.debug_config_search_placeholder,
                onQueryChange = { model.updateQuery(it) },
            )

            // weight(1f) gives the list the height left below the search field.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Each item is destructured by position into key, value and flag, but only key
                // goes to openDetail.
                items(items.size) { index ->
                    val (key, value, flag) = items[index]
                    DebugComponents.ConfigSwitchItem(
                        key,
                        value,
                        flag,
                        onClick = {
                            openDetail(key)
                        },
                    )
                }
            }
        }
    }


    private fun openDetail(configKey: String) {
        val intent = Intent(this, DebugConfigDetailActivity::class.java)
        // The detail activity must read the extra under this same name.
        intent.putExtra("selectedKey", configKey)
        startActivity(intent)
    }

}
