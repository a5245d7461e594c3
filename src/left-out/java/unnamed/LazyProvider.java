/*
 * Function0 whose invoke returns a value or throws according to the kind byte given at
 * construction, so one class serves many no-argument suppliers. Some kinds throw
 * IllegalStateException; several return null, false or Unit; some return shared singletons; and
 * others create a new object on every call. Kinds 20 and 22 to 28, plus every unmatched kind,
 * return whatever a static O6 or Ol method returns.
 */
package unnamed;

import com.inmobi.media.O6;
import com.inmobi.media.Ol;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class LazyProvider implements Function0 {
    public final byte kind;

    public LazyProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0:
                // Kinds 0 and 3 always throw, so a caller that reaches them gets the exception
                // message instead of a value.
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 1:
                return null;
            case 2:
                LocalKey locals = NavLocals.SCOPE;
                return NavLocalsHolder.DEFAULT;
            case 3:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return new NavKeyInfo("com.elsavik.peepreader.line.ui.main.MainNavKey", NavKeyType.INSTANCE, new Annotation[0]);
            case 7:
                return false;
            case 8:
                return DefaultStrategy.INSTANCE;
            case 9:
                // Returns a fresh random UUID on each call.
                return UUID.randomUUID();
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return new DispatchFunction((byte)22);
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                Dispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                // Creates a scope on the default dispatcher and passes it to CoroutineUtils.close
                // with a null second argument before returning it.
                ClosableScope resultScope = CoroutineUtils.createScope(defaultDispatcher);
                CoroutineUtils.close(resultScope, null);
                return resultScope;
            case 17:
                return EmptyDefaults.INSTANCE;
            case 18:
                return NoOpAdapter.INSTANCE;
            case 19:
                return unit;
            case 20:
                return O6.a();
            case 21:
                // Wraps a new HttpClient in a new ClientAdapter on each call.
                HttpClient clientHolder = new HttpClient();
                return new ClientAdapter(clientHolder);
            case 22:
                return Ol.c();
            case 23:
                return Ol.b();
            case 24:
                return Ol.d();
            case 25:
                return Ol.e();
            case 26:
                return Ol.f();
            case 27:
                return Ol.g();
            case 28:
                return Ol.h();
            default:
                // Kind 29 and above, and negative kinds, land here.
                return Ol.j();
        }
    }
}
