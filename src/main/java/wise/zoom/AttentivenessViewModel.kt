package wise.zoom

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.jaldevex.sdk.data.AttentivenessRequest
import com.jaldevex.sdk.data.BaseViewModel
import kotlinx.coroutines.launch
import network.ApiClient
import us.zoom.sdk.InMeetingUserInfo

/** Holds the last known own user of the meeting and posts attentiveness events. */
class AttentivenessViewModel(application: Application) : BaseViewModel(application) {
    private var selfDetails: InMeetingUserInfo? = null

    /** Null is ignored, so the details stay readable after the meeting is left. */
    fun setMyUserInfo(userInfo: InMeetingUserInfo?) {
        userInfo?.let { selfDetails = it }
    }

    fun getSelfDetails(): InMeetingUserInfo? = selfDetails

    fun sendAttentiveness(request: AttentivenessRequest) {
        viewModelScope.launch {
            try {
                apiService.postMeetingEvent(ApiClient.meetingEventsUrl(), request)
            } catch (e: Exception) {
                Log.e("WiseSDK", "Error while sending attentiveness status ${e.message}")
            }
        }
    }
}
