/*
 * Base view model that holds a non-null Application and returns it from getApplication.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationViewModel
extends ViewModelBase {
    private final Application application;

    public ApplicationViewModel(Application application) {
        // getClass throws NullPointerException on a null application, so construction fails at
        // once instead of storing null.
        application.getClass();
        this.application = application;
    }

    public final Application getApplication() {
        Application application = this.application;
        application.getClass();
        return application;
    }
}
