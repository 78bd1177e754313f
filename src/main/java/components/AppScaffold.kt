/*
 * Builds the common frame of the debug screens: a Material 3 Scaffold whose top bar shows the
 * title, a back arrow that calls onBack, and whatever action buttons the caller puts in the
 * actions slot. DebugComponents.TitledScreen and ConfigWidgets.TitleBarScaffold both call it, each
 * with one action button.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A screen of the debug tools: a top bar with the title, a back button and optional actions, over the content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The content lambda receives the Scaffold's inner padding, and the caller must apply it so
    // the content does not draw under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                actions = actions,
            )
        },
        content = content,
    )
}
