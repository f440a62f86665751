/*
 * Wraps the Material 3 dropdown menu in fixed styling: ZMMenu rounds the container corners, and
 * ZMMenuItem sets the text size, minimum sizes, padding and the colors of a variation. The caller
 * owns the expanded flag. ZMMenu shows the menu only while that flag is true, so dismissal and
 * item clicks must reset it through their callbacks, as the preview does. Items are placed inside
 * ZMMenu's column content.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
fun ZMMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Rounds the dropdown container, which takes its shape from the extra-small slot.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp)),
    ) {
        // The caller's modifier goes to the dropdown menu itself, not to the theme wrapper.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            content = content,
        )
    }

}
/**
 * Each item is at least 56dp tall, its text at least 140dp wide, with 12dp horizontal padding. The
 * variation supplies only colors, so setting enabled to false switches the item to that
 * variation's disabled colors.
 */
@Composable
fun ZMMenuItem(
    variation: ZMMenuItemVariations = ZMMenuItemVariations.Default,
    text: String,
    onClick: () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true
) {
    DropdownMenuItem(
        text = {
            Text(
                text = text,
                modifier = Modifier.sizeIn(minWidth = 140.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )
        },
        onClick = onClick,
        modifier = Modifier.sizeIn(minHeight = 56.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        colors = variation.colors,
        contentPadding = PaddingValues(horizontal = 12.dp)
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewMenu(){
    ZMPrismTheme(ZMPrismColors.System) {
        // The flag is kept in remember so it survives recomposition. The button sets it to true,
        // and both dismissal and each item's click set it back to false.
        var expanded by remember { mutableStateOf(false) }
        Box {
            Button(modifier = Modifier.fillMaxWidth(), onClick = { expanded = true}) {

            }
        }

        ZMMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }) {
            ZMMenuItem(
                text = "item 1",
                onClick = {expanded = false}
            )
            ZMMenuItem(
                text = "item 2",
                onClick = {expanded = false}
            )
        }
    }
}
