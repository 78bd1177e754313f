/*
 * Draws one debug-screen row that is either a toggle or a navigation entry, depending on whether
 * checked is null. With the default onClick, tapping anywhere on a toggle row calls
 * onCheckedChange with the flipped value, the same as tapping the switch. On an entry row the
 * default click does nothing, so callers pass their own onClick.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the debug screen: a switch when [checked] is given, else an entry opened by [onClick]. */
@Composable
fun SettingItem(
    title: String,
    checked: Boolean? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = { if (checked != null) onCheckedChange(!checked) },
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f))
        // Example: with checked = true, a tap on the row calls onCheckedChange(false), and the
        // Switch keeps showing on until the caller passes false.
        if (checked != null) {
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        } else {
            // With checked null, the row ends in a right arrow that mirrors in right-to-left
            // layouts.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
