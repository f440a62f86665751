package app.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import com.jaldevex.app.data.UpdateEntityProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** Speed menu of the native player: menu item id -> (title, rate). Titles over 5 chars are not shown as the speed info. */
val playbackSpeeds: Map<Int, Pair<String, Double>> = listOf(0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0)
    .mapIndexed { index, rate -> index to Pair(if (rate == 1.0) "Normal" else "${rate}x", rate) }.toMap()

class VideoViewModel(
    private val repository: AccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /** Reports the progress (e.g. a VIEW) of an entity of the class with id classId. */
    fun updateEntityProgress(classId: String?, progress: UpdateEntityProgress) {
        viewModelScope.launch(ioDispatcher) {
            repository.updateEntityProgress(classId, progress)
        }
    }
}
