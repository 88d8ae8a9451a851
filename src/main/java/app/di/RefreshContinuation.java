package app.di;

/**
 * What the application's own injection reads from the app component: BaseApplication casts the
 * component to it before reading the singletons it sets on the application.
 */
public interface RefreshContinuation {
}
