/*
 * Provides the stateless pieces of the screen that edits one config value: a framed screen whose
 * single action icon the caller chooses, a multi-line text field that can show a validation error,
 * and a full-width button. The text and the error come in as parameters and edits go out through
 * callbacks, so the caller holds the value and does the validating.
 */
package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import components.AppScaffold

/** The parts of the screen that edits one config value. */
object ConfigWidgets {

    @Composable
    fun TitleBarScaffold(
        title: String,
        onBackPress: () -> Unit,
        rightIcon: ImageVector,
        onRightPress: () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // This is the same frame as DebugComponents.TitledScreen, except the caller chooses the
        // icon instead of a fixed Refresh.
        AppScaffold(
            title = title,
            onBack = onBackPress,
            actions = { IconButton(onClick = onRightPress) { Icon(rightIcon, contentDescription = null) } },
            content = content,
        )
    }

    /** The value's text field; [key] is the validation error shown under it, null when the value is valid. */
    @Composable
    fun ConfigValueEditor(value: String, key: String?, onValueChange: (String) -> Unit) {
        // A non-null key turns the field's error state on and also supplies the text shown under
        // it. With null, no supporting text slot is created at all.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            isError = key != null,
            supportingText = key?.let { { Text(it) } },
            minLines = 5,
        )
    }

    @Composable
    fun BottomButton(text: String, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(text) }
    }
}
