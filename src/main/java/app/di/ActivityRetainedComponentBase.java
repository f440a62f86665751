package app.di;

/**
 * Base for ActivityRetainedComponentImpl. Its implementations are a() for the activity builder and
 * b() for the cast Q7.a_2.
 */
public abstract class ActivityRetainedComponentBase implements R7.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, X7.a_2 {
}
