/*
 * Base for screens that nest each subclass's data-bound layout inside a shared frame, use Hilt for
 * injection and view models, and follow a meeting run by the SDK. onCreate injects, then inflates
 * through the overridden setContentView, then passes the binding to setupBinding. While started,
 * the activity listens on the default EventBus for meeting status and feedback events.
 */
package app.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.R
import app.core.PreferenceStorage
import app.download.EventViewModel
import app.startup.EntryPointInjector
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.data.MeetingFeedbackEvent
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /** The activity's Hilt component: it injects the activity and builds its Hilt view models. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so the EventViewModel below and subclass view models
     * can be built with injected dependencies; others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: ViewDataBinding
    lateinit var preferenceStorage: PreferenceStorage
    private lateinit var workManager: WorkManager
    private val viewModel: EventViewModel by viewModels()
    private var backBlocked: Boolean = false
    abstract fun getLayoutId(): Int
    protected abstract fun setupBinding(savedInstanceState: Bundle?, binding: ViewDataBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate so injected fields exist before the framework restores
        // state and before setupBinding runs.
        EntryPointInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // binding is assigned inside setContentView, so this call must stay after it; workManager
        // is not yet set at this point.
        setupBinding(savedInstanceState, binding)
        workManager = WorkManager.getInstance(this)

    }

    // Inflates the subclass layout into the shared base layout's container
    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent; this whole shared layout becomes the content view, and the
        // subclass layout from getLayoutId() is attached into its activityContainer.
        val fullView: View = layoutInflater.inflate(R.layout.activity_base, null)
        val frameLayout = fullView.findViewById<FrameLayout>(R.id.activityContainer)
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), frameLayout, true)
        super.setContentView(fullView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow acts as back unless backBlocked; every other item goes to the
        // default handling.
        if (item.itemId == android.R.id.home && !backBlocked) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updateMeetingButton()
    }

    private fun updateMeetingButton() {
        // Layouts without floatingLayout skip this; visibility is re-checked on every resume.
        findViewById<View?>(R.id.floatingLayout)?.apply {
            visibility =
                if (WiseSDK.getInstance(this@BaseActivity).isMeetingInProgress()) View.VISIBLE else View.GONE
            setOnClickListener {
                onMeetingButtonClick(it)
            }
        }
    }

    private fun onMeetingButtonClick(view: View) {
        // Checked again at click time, since the meeting may have ended after the button was last
        // shown.
        if (WiseSDK.getInstance(this@BaseActivity).isMeetingInProgress()) {
            WiseSDK.getInstance(this@BaseActivity).returnToMeeting()
        }
    }


    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events arrive only while the activity is
        // visible; sticky events already posted are delivered at registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZoomEvent(event: ZoomEvent) {
        // Delivered on the main thread, so views can be touched here; statuses other than these
        // two are ignored.
        if (event.status == ZoomMeetingStatus.MEETING_ENDED){
            findViewById<View?>(R.id.floatingLayout)?.visibility = View.GONE
        }else if (event.status == ZoomMeetingStatus.MEETING_ENDED_BY_HOST){
            viewModel.handleMeetingEndedByHost(event.message,workManager)
        }
    }

    /** The meeting screen posts this sticky on leave; the first of these screens back in front shows the form. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMeetingFeedbackEvent(event: MeetingFeedbackEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        WiseSDK.getInstance(this).showMeetingFeedbackDialog(this)
    }
}
