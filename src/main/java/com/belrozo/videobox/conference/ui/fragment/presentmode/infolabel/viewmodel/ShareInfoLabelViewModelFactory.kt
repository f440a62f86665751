package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource.ShareInfoLabelDataSource
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase.ShareInfoLabelUseCase
import kotlin.LazyThreadSafetyMode
import us.zoom.proguard.ShareInfoLabelRepository

/**
 * Factory for creating the [ShareInfoLabelViewModel].
 *
 * Initializes [ShareInfoLabelDataSource], [ShareInfoLabelRepository], and [ShareInfoLabelUseCase]
 * lazily using the provided [FragmentActivity].
 * The [ShareInfoLabelViewModel] is then created with these dependencies.
 *
 * @param fragmentActivity the [FragmentActivity] context used for initializing the components.
 */
class ShareInfoLabelViewModelFactory(fragmentActivity: FragmentActivity) : ViewModelProvider.Factory {

    /**
     * NONE skips locking. The chain is built on the first create call and shared by every
     * ViewModel this factory makes.
     */
    private val shareInfoLabelDataSource by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelDataSource(fragmentActivity)
    }

    private val shareInfoLabelRepository by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelRepository(shareInfoLabelDataSource)
    }

    private val shareInfoLabelUseCase by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelUseCase(shareInfoLabelRepository)
    }

    /**
     * modelClass is ignored, so any requested class receives a ShareInfoLabelViewModel. The
     * unchecked cast only fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ShareInfoLabelViewModel(shareInfoLabelUseCase) as T
}
