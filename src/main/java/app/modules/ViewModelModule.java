package app.modules;

/** What the view models get besides their repositories: the dispatcher of their background work. */
public final class ViewModelModule {
}
