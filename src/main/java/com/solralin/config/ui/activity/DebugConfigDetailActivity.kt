/*
 * Shows an editor screen for one config entry. The entry's key comes from the "selectedKey" intent
 * extra and is used both to load the view model and as the title. The editor writes user input
 * straight into the view model's value state and re-validates after each change. The title-bar
 * Done icon and the bottom button both call save, and the activity closes only when save returns
 * true.
 */
package com.solralin.config.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import com.draberel.phonefinder.R
import com.solralin.config.ui.model.DebugConfigDetailModel
import widget.ConfigWidgets

class DebugConfigDetailActivity : ComponentActivity() {

    private val viewModel: DebugConfigDetailModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing extra becomes an empty string, which is still loaded and shown as the title.
        val selectedKey = intent.getStringExtra("selectedKey") ?: ""
        // This runs before setContent, so the load happens before the first composition reads
        // valueState.
        viewModel.load(selectedKey)

        setContent {
            MaterialTheme {
                ConfigWidgets.TitleBarScaffold(selectedKey
                    , onBackPress = { this@DebugConfigDetailActivity.finish() },

                    rightIcon = Icons.Filled.Done,
                    onRightPress = { if (viewModel.save()) this.finish()} ) {
                    innerPadding -> Container(Modifier.padding(innerPadding))
                }

            }
        }
    }

    @Composable
    fun Container(modifier: Modifier = Modifier) {
        // onValueChange assigns to this holder's value, so edits go back to the view model rather
        // than into local composable state.
        val valueState = viewModel.valueState()

        Column(
            modifier = modifier
                .fillMaxSize()
                .imePadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the editor all the leftover height, which keeps the save button at
            // the bottom and above the keyboard thanks to imePadding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The error state's current value is passed as the key argument, and validate runs
                // after each edit to refresh it.
                ConfigWidgets.ConfigValueEditor(
                    value = valueState.value,
                    key = viewModel.errorState().value,
                    onValueChange = {
                        valueState.value = it
                        viewModel.validate()
                    }
                )
            }


            // Same save-then-finish rule as the title-bar Done icon.
            ConfigWidgets.BottomButton(
                text = stringResource(R.string.save),
                onClick = {
                    if (viewModel.save()) this@DebugConfigDetailActivity.finish()                }
            )

        }
    }
}
