@file:Suppress("ClassName")

// R8 names of androidx.compose.runtime.internal that the compiled-style compose code of
// com.belrozo.videobox calls: each obfuscated name declared once as what it stands for.
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** composableLambda (remembered on a composer) and composableLambdaInstance. */
object c_2 {
    fun b(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambda(composer, key, tracked, block)

    fun c(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
