/*
 * Provides the stateless pieces of the remote-config list screen: a framed screen with one action
 * button, a confirmation dialog, a search field, and one row per config entry. Every value comes
 * in as a parameter, and every user action goes out through a callback. The calling screen
 * therefore owns the query, the entry list and whether the dialog is showing, and it must
 * recompose these pieces when any of them change.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.draberel.phonefinder.R

/** The parts of the remote-config list screen. */
object DebugComponents {

    /** [AppScaffold] with one action, the reset. */
    @Composable
    fun TitledScreen(title: String, onBack: () -> Unit, onAction: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
        // The action slot holds a single Refresh-icon button that only calls onAction, so the
        // caller decides what a tap does, for example showing ResetDialog.
        AppScaffold(
            title = title,
            onBack = onBack,
            actions = { IconButton(onClick = onAction) { Icon(Icons.Filled.Refresh, contentDescription = null) } },
            content = content,
        )
    }

    /**
     * OK calls onConfirm, while Cancel, a back press or a tap outside the dialog all call
     * onDismiss. The dialog stays up for as long as it is composed, so the caller must stop
     * showing it in both callbacks.
     */
    @Composable
    fun ResetDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, title: String, message: String, icon: ImageVector) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            icon = { Icon(icon, contentDescription = null) },
            title = { Text(title) },
            text = { Text(message) },
        )
    }

    /**
     * The field keeps no text of its own: it shows the query it is given and passes each edit to
     * onQueryChange. If the caller does not store the new value, typing appears to do nothing. It
     * is single-line, with a search icon and a placeholder taken from the given string resource.
     */
    @Composable
    fun SearchField(query: String, @StringRes placeholderResId: Int, onQueryChange: (String) -> Unit) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(placeholderResId)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
        )
    }

    /** One entry: its key, its value, and a mark when [flag] (a local value is saved for it). */
    @Composable
    fun ConfigSwitchItem(key: String, value: String, flag: Boolean, onClick: () -> Unit) {
        // The whole row is the click target, and padding is applied after clickable so the ripple
        // also covers the padded area.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the optional icon leaves, so a long
            // key or value never pushes the mark off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(key, fontWeight = FontWeight.Bold)
                // The value is cut to two lines with an ellipsis, so a long value such as a JSON
                // blob shows only as a short preview.
                Text(value, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            if (flag) {
                // The mark's content description comes from the debug_config_local string, so it
                // is the spoken cue that the entry has a local value.
                Icon(Icons.Filled.Edit, stringResource(R.string.debug_config_local), tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
