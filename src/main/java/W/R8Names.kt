@file:Suppress("ClassName")

// R8 names of androidx.compose.ui.draw that the billing screens call: clip.
package W

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
