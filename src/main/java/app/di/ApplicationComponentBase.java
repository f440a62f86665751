package app.di;

/**
 * Lets the application's component be cast to WiseWebApplicationInjector in injectIfNecessary.
 */
public abstract class ApplicationComponentBase implements WiseWebApplicationInjector, S7.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, X7.a_2 {
}
