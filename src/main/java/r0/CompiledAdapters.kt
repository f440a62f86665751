// Adapters of androidx.compose.ui.res for the compiled-style compose code of com.belrozo.videobox, which
// calls them on the caller's composer (a Dp returned as its Float), named after the library file and function.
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
object CompiledColorResources {
    fun colorResource(id: Int, composer: Composer, changed: Int): Color = composer.call { colorResource(id) }
}

/** painterResource. */
object CompiledPainterResources {
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composer.call { painterResource(id) }
}

/** dimensionResource. */
object CompiledPrimitiveResources {
    fun dimensionResource(id: Int, composer: Composer, changed: Int): Float = composer.call { dimensionResource(id) }.value
}

/** stringResource, without and with format arguments. */
object CompiledStringResources {
    fun stringResource(id: Int, composer: Composer, changed: Int): String = composer.call { stringResource(id) }
    fun stringResource(id: Int, formatArgs: Array<out Any>, composer: Composer, changed: Int): String =
        composer.call { stringResource(id, *formatArgs) }
}
