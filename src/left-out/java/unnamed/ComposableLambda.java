/*
 * Packs several three-argument callbacks into one Function3 chosen by a byte. The five shared
 * instances cover variants 0 to 4, and any other byte passed to the constructor reaches the
 * default branch. The variants release a response or a native ad after a failure, run composable
 * bodies that skip or render according to the composer's change flags, or return null.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public final class ComposableLambda implements Function3 {
    public final byte composableLambda;

    public static final ComposableLambda VARIANT_0 = new ComposableLambda((byte) 0);
    public static final ComposableLambda VARIANT_1 = new ComposableLambda((byte) 1);
    public static final ComposableLambda VARIANT_2 = new ComposableLambda((byte) 2);
    public static final ComposableLambda VARIANT_3 = new ComposableLambda((byte) 3);
    public static final ComposableLambda VARIANT_4 = new ComposableLambda((byte) 4);

    public ComposableLambda(byte variant) {
        this.composableLambda = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte discriminator = composableLambda;
        Object obj = p1;
        Object obj2 = p2;
        Object obj3 = p3;

        return switch (discriminator) {
            case 0 -> {
                Throwable throwable = (Throwable) obj;
                Response origin = (Response) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Closes the response and discards checked exceptions from the close, but rethrows
                // runtime exceptions; the throwable and the context are not used.
                try {
                    HashUtils.closeQuietly(origin);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // Only skips: when shouldRun is false the composer skips the rest of the group,
                // and nothing is emitted either way.
                if (!composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    composer.skipRemaining();
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                TextItem item = (TextItem) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // When neither bit of mask 6 is set, the item's change state is computed here: 4
                // if the composer reports it changed, 2 otherwise. Example: flags 0 and an
                // unchanged item give 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
                    // Renders the item with defaults for every other parameter and passes only
                    // flags & 0xe on.
                    TextRenderer.render(item, null, false, null, 0L, 0L, 0L, 0L, 0L, composer, flags & 0xe, 510);
                } else {
                    composer.skipRemaining();
                }
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Throwable throwable = (Throwable) obj;
                Ad ad = (NativeAd) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Null-checks all three arguments through getClass before destroying the ad, so a
                // null argument throws instead of being skipped.
                throwable.getClass();
                ad.getClass();
                coroutineContext.getClass();
                ad.destroy();
                yield Unit.INSTANCE;
            }
            case 4 -> null;
            // Reached only by instances made with a byte other than 0 to 4. It reads the flag
            // number without using it and invokes the default config with the composer and 0.
            default -> {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ConfigHolder.DEFAULT_CONFIG.invoke(composer, Integer.valueOf(0));
                yield Unit.INSTANCE;
            }
        };
    }
}
