package app.di;

/**
 * Base for ActivityRetainedComponentImpl. Its implementations are activityComponentBuilder() for the activity builder and
 * getActivityRetainedLifecycle() for the cast dagger.hilt.android.ActivityRetainedLifecycle.
 */
public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
