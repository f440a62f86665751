/*
 * Inflates each listed binding class under the app theme. It checks that the result is the
 * generated Impl class and that every public View field is bound. The layout is found by the
 * class's own three-argument inflate, or else through DataBindingUtil with the layout id derived
 * from the class name. A new binding is only covered once it is added to the list.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each binding class inflates its layout (snake-case name of the class) and binds every view it names. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    private val bindings = listOf(
        AudioRecorderBinding::class, CoordinatorPanelBinding::class, FragmentApkUpdateBinding::class,
        FrameConstraintBinding::class, FramePanelBinding::class, ImagePairBinding::class, LinearPanelsBinding::class,
        ProfileSelectionBinding::class, VideoControlsBinding::class, VideoProgressBinding::class,
        ViewAudioRecorderBinding::class, WebViewOnlyBinding::class, WebViewProgressBinding::class,
        YouTubeImagesBinding::class,
    )

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        // Layouts inflate under AppTheme, so the theme attributes they reference resolve as they
        // do in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        for (type in bindings) {
            // Example: ViewAudioRecorderBinding drops Binding, gets an underscore before each
            // capital that follows a lowercase letter, and is lowercased to view_audio_recorder.
            val layout = type.java.simpleName.removeSuffix("Binding")
                .replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").lowercase()
            // The class's own inflate (it names its layout by number) where it has one.
            val binding = type.java.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                ?.invoke(null, inflater, null, false) as ViewDataBinding?
                ?: DataBindingUtil.inflate(inflater, R.layout::class.java.getField(layout).getInt(null), null, false)
            // Generated binding classes are abstract; what inflates is their Impl subclass with
            // the same name plus Impl.
            assertEquals(type.java.name + "Impl", binding.javaClass.name)
            // Only public fields typed as View or a subclass are checked. A null one means the
            // layout lacks a view the binding names, and the message gives Class.field.
            for (field in type.java.declaredFields.filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${type.java.simpleName}.${field.name}", field.get(binding))
            }
        }
    }
}
