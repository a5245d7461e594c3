/*
 * Starts Firebase Sessions as a side effect of construction. After null-checking its four
 * dependencies it logs startup and reads the application context from the Firebase app. If that
 * context is an Application, it registers the lifecycle binder for activity callbacks and launches
 * a coroutine on the background dispatcher that receives both this initializer and the binder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseSessionsInitializer {
    public final vx2 firebaseApp;
    public final uf7 sessionRepository;

    public FirebaseSessionsInitializer(vx2 firebaseApp, uf7 sessionRepository, fm1 backgroundDispatcher, sf7 lifecycleServiceBinder) {
        Intrinsics.checkNotNullParameter(firebaseApp, "firebaseApp");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(backgroundDispatcher, "backgroundDispatcher");
        Intrinsics.checkNotNullParameter(lifecycleServiceBinder, "lifecycleServiceBinder");
        this.firebaseApp = firebaseApp;
        this.sessionRepository = sessionRepository;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 4.0.1.");
        // firebaseApp.a() runs before the app's context field a is read.
        firebaseApp.a();
        Context applicationContext = firebaseApp.a.getApplicationContext();
        // Any other context type gets no callbacks and no coroutine; only an error naming its
        // class is logged.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleServiceBinder);
            sia.T(zr1.d(backgroundDispatcher), null, null, new SuspendLambdaDispatcher((byte) 7, null, this, lifecycleServiceBinder), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + String.valueOf(applicationContext.getClass()) + ".");
    }
}
