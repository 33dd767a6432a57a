package application;

import android.app.Application;

/**
 * The Application that the app's own application class and BaseApplication build on.
 */
public abstract class ApplicationBase extends Application {
}
