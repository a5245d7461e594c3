/*
 * Supplies a default value for one of many cases, chosen by the kind byte given at construction.
 * Each instance always takes the same branch when invoked. Some kinds report a missing named local
 * and never return. Others return fixed defaults: floats, booleans, the shared unit value, object
 * serializers, a main-thread Handler and values from ad SDK helpers. Any unlisted kind does a
 * reflective method lookup instead.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.media.Ej;
import com.ironsource.Fe;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;

public final class DefaultProviderSupplier implements NoArgFunction {
    /**
     * Fixed per instance; values 0 to 28 have their own branches, and every other value, including
     * negative bytes, falls to the reflective default.
     */
    public final byte kind;

    public DefaultProviderSupplier(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 12 and 13 both return this shared unit value.
        final UnitValue a = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 5, 8 and 9 have no usable default: the call reports which local was
                // read without a provider, and the throw after it ends the branch, so no value
                // ever comes back.
                LocalErrors.notPresent("LocalFocusManager");
                throw null;
            }
            case 1: {
                LocalErrors.notPresent("LocalFontLoader");
                throw null;
            }
            case 2: {
                LocalErrors.notPresent("LocalHapticFeedback");
                throw null;
            }
            case 3: {
                LocalErrors.notPresent("LocalInputManager");
                throw null;
            }
            case 4: {
                LocalErrors.notPresent("LocalLayoutDirection");
                throw null;
            }
            case 5: {
                LocalErrors.notPresent("LocalProvidableLocaleList");
                throw null;
            }
            case 6:
            // Kinds 6 and 7 share a null default, unlike the failing kinds around them.
            case 7: {
                return null;
            }
            case 8: {
                LocalErrors.notPresent("LocalTextToolbar");
                throw null;
            }
            case 9: {
                LocalErrors.notPresent("LocalUriHandler");
                throw null;
            }
            case 10: {
                // Kind 10 fails with a fixed message, and the explicit throw ends the branch so no
                // value is returned.
                ProviderErrors.fail("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 11: {
                return 1.0f;
            }
            case 12: {
                return a;
            }
            case 13: {
                return a;
            }
            case 14: {
                // Wraps the singleton key object in a serializer with no annotations; kind 16
                // builds the same kind of serializer for another key.
                return new ObjectTypeSerializer("com.elsavik.peepreader.line.ui.debug.DebugNavKey", DebugNavKey.INSTANCE, new Annotation[0]);
            }
            case 15: {
                return 1.0f;
            }
            case 16: {
                return new ObjectTypeSerializer("com.elsavik.peepreader.line.ui.settings.display.DisplaySettingsNavKey", DisplaySettingsNavKey.INSTANCE, new Annotation[0]);
            }
            case 17: {
                return AttributeKeys.named("io.ktor.client.plugins.SaveBody");
            }
            case 18: {
                return Boolean.TRUE;
            }
            case 19: {
                // A Handler on the main looper runs whatever is posted to it on the app's main
                // thread.
                return new Handler(Looper.getMainLooper());
            }
            case 20: {
                return Ej.A();
            }
            case 21: {
                return Ej.C();
            }
            case 22: {
                return Ej.f();
            }
            case 23: {
                // reading the dispatcher forces its holder to initialise first
                final DispatcherBase dispatcher = Dispatching.DEFAULT;
                return MainContext.INSTANCE;
            }
            case 24: {
                // A fresh box starting at 0.0f on every call, so callers never share it.
                return new FloatBox(0.0f);
            }
            case 25: {
                return Fe.k();
            }
            case 26: {
                return Fe.o();
            }
            case 27: {
                return SingletonProvider.INSTANCE.create();
            }
            case 28: {
                return Boolean.FALSE;
            }
            default: {
                // Looks up the hidden getThreadSession method on SQLiteDatabase and opens it for
                // access; any Throwable, such as a missing method or refused access, leaves null.
                // The caller therefore gets either a usable Method or null.
                Method method;
                try {
                    final Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                }
                catch (final Throwable t) {
                    method = null;
                }
                return method;
            }
        }
    }
}
