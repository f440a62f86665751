/*
 * Declares the root component contract: injecting WiseWebApplication and handing out builders for
 * activity-retained and service components, plus the fragment context fix entry point.
 */
package app.di;

public abstract class ApplicationComponentBase implements WiseWebApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
