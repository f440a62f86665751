package app.di;

/**
 * ViewModelComponentImpl implements this base's getHiltViewModelMap() and getHiltViewModelAssistedMap() with the view model provider map and
 * the second map.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
