@file:Suppress("ClassName")

// R8 names of androidx.compose.foundation.shape that the compose code of com.belrozo.videobox uses.
package A

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size: Dp) and RoundedCornerShape(percent). */
object g_2 {
    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
