@file:Suppress("ClassName")

// R8 names of androidx.compose.ui.res that the compiled-style compose code of com.belrozo.videobox
// calls on the caller's composer (a Dp returned as its Float).
package r0

import J.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** colorResource. */
object b_2 {
    fun a(id: Int, composer: Composer, changed: Int): Color = composer.call { colorResource(id) }
}

/** painterResource. */
object e_2 {
    fun d(id: Int, composer: Composer, changed: Int): Painter = composer.call { painterResource(id) }
}

/** dimensionResource. */
object f_2 {
    fun a(id: Int, composer: Composer, changed: Int): Float = composer.call { dimensionResource(id) }.value
}

/** stringResource, without and with format arguments. */
object h_2 {
    fun a(id: Int, composer: Composer, changed: Int): String = composer.call { stringResource(id) }
    fun b(id: Int, formatArgs: Array<out Any>, composer: Composer, changed: Int): String =
        composer.call { stringResource(id, *formatArgs) }
}
