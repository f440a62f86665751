/*
 * Builds the view model for one activity and gives both use cases one shared repository, which
 * combines the activity's share-source data source with a sound data source.
 */
package us.zoom.meeting.sharesource.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.meeting.sharesource.datasource.ShareSourceDataSource
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase
import us.zoom.proguard.NormalShareSoundDataSource
import us.zoom.proguard.ShareSinkUseCase
import us.zoom.proguard.ShareSourceRepository

class ShareSourceViewModelFactory(fragmentActivity: FragmentActivity) : ViewModelProvider.Factory {

    /**
     * These lazies use no locking; each object is built on first access, which happens only inside
     * create.
     */
    private val shareSourceDataSource by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceDataSource(fragmentActivity)
    }

    private val normalShareSoundDataSource by lazy(LazyThreadSafetyMode.NONE) {
        NormalShareSoundDataSource()
    }

    /**
     * Both use cases read this single instance, so they share its data sources.
     */
    private val shareSourceRepository by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceRepository(shareSourceDataSource, normalShareSoundDataSource)
    }

    private val shareSinkUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ShareSinkUseCase(shareSourceRepository)
    }

    private val shareSourceUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceUseCase(shareSourceRepository)
    }

    /**
     * Returns a ShareSourceViewModel whatever modelClass is passed; the cast holds for the
     * companion's get(), which asks for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (ShareSourceViewModel(
            shareSinkUseCase,
            shareSourceUseCase
        )) as T
    }
}
