package app.modules;

/** The app's singletons: preferences, notifications, updates, sign-in and the backend API. */
public final class AppModule {
}
