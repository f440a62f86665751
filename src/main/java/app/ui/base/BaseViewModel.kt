package app.ui.base

import androidx.lifecycle.ViewModel

/** Base of the app's view models; Hilt's view model factory builds them from the DI graph. */
abstract class BaseViewModel : ViewModel()
