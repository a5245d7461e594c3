/*
 * Builds default values on demand: the byte given to the constructor picks one branch of invoke(),
 * which makes a new object, returns a shared instance or null, or delegates to a static call.
 * Nothing is cached, so each invoke() runs its branch again.
 */
package unnamed;

import com.inmobi.media.Sq;
import com.inmobi.media.T9;
import com.inmobi.media.Ti;
import com.ironsource.T;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class DefaultValueFactory implements Function0 {
    // Selects which value invoke() produces.
    public final byte $id$;

    /**
     * Any byte is accepted here; values outside 0 to 28, negatives included since byte is signed,
     * reach the default branch of invoke().
     */
    public DefaultValueFactory(byte b) {
        this.$id$ = b;
    }

    @Override
    public final Object invoke() {
        final byte b = $id$;
        final Unit unit = Unit.INSTANCE;
        switch (b) {
            // Wraps a one-element array holding a new SequenceSource in an iterator, turns it into
            // a sequence, flattens it and collects the result; a Throwable while making the
            // iterator is rethrown as ServiceConfigurationError with its message and cause.
            case 0: {
                Iterator it;
                try {
                    it = Arrays.asList(new SequenceSource[]{new SequenceSource()}).iterator();
                }
                catch (final Throwable thrown) {
                    throw new ServiceConfigurationError(thrown.getMessage(), thrown);
                }
                return DurationUtils.collect(Iterators.flatten(Iterators.asSequence(it)));
            }
            // Same chain over a zero-length array, so the flattened sequence has no sources to
            // draw from.
            case 1: {
                Iterator it;
                try {
                    it = Arrays.asList(new EmptySequenceSource[0]).iterator();
                }
                catch (final Throwable thrown) {
                    throw new ServiceConfigurationError(thrown.getMessage(), thrown);
                }
                return DurationUtils.collect(Iterators.flatten(Iterators.asSequence(it)));
            }
            case 2:
                return new LazyValue(KeySlots.emptyKeys, ValueSlots.emptyValues, (byte) 1);
            case 3:
                return new PolymorphicDescriptor("com.elsavik.peepreader.line.ui.settings.SettingsNavKey", ObjectSerializer.INSTANCE, new Annotation[0]);
            case 4:
                return new ShapeTheme();
            case 5:
                // The first two shapes are rounded by 4.0 and the third by 0.0.
                return new CornerShapes(ShapeAppearanceDefaults.roundedShape(4.0f), ShapeAppearanceDefaults.roundedShape(4.0f), ShapeAppearanceDefaults.roundedShape(0.0f));
            // Ids 6, 19 and 20 all return null.
            case 6:
                return null;
            case 7:
                return new ListSerializer(SerializerHolder.serializer, (byte) 0);
            // Ids 8, 11 to 18 and 27 return whatever the static call on Sq, T, T9 or Ti returns.
            case 8:
                return Sq.a();
            // Ids 9 and 25 both return the shared Unit.INSTANCE.
            case 9:
                return unit;
            case 10:
                return new Dp(0.0f);
            case 11:
                return T.i();
            case 12:
                return T.j();
            case 13:
                return T.k();
            case 14:
                return T.h();
            case 15:
                return T.l();
            case 16:
                return T.m();
            case 17:
                return T9.a();
            case 18:
                return T9.c();
            case 19:
            case 20:
                return null;
            case 21:
                return BorderDefaults.instance;
            case 22:
                return ElevationDefaults.instance;
            // Ids 23 and 24 each build a fresh AnimationSpecValue(0L) on every call.
            case 23:
                return new AnimationSpecValue(0L);
            case 24:
                return new AnimationSpecValue(0L);
            case 25:
                return unit;
            case 26:
                return ImageDefaults.instance;
            case 27:
                return Ti.a();
            case 28:
                // The fifteen TextStyleDefaults styles are passed twice in the same order, thirty
                // arguments in all.
                return new TextStyles(TextStyleDefaults.style1, TextStyleDefaults.style2, TextStyleDefaults.style3, TextStyleDefaults.style4, TextStyleDefaults.style5, TextStyleDefaults.style6, TextStyleDefaults.style7, TextStyleDefaults.style8, TextStyleDefaults.style9, TextStyleDefaults.style10, TextStyleDefaults.style11, TextStyleDefaults.style12, TextStyleDefaults.style13, TextStyleDefaults.style14, TextStyleDefaults.style15, TextStyleDefaults.style1, TextStyleDefaults.style2, TextStyleDefaults.style3, TextStyleDefaults.style4, TextStyleDefaults.style5, TextStyleDefaults.style6, TextStyleDefaults.style7, TextStyleDefaults.style8, TextStyleDefaults.style9, TextStyleDefaults.style10, TextStyleDefaults.style11, TextStyleDefaults.style12, TextStyleDefaults.style13, TextStyleDefaults.style14, TextStyleDefaults.style15);
            default:
                // Example: $id$ = 29 or -1 matches no case and gets a new DefaultTextStyle(null,
                // 16383).
                return new DefaultTextStyle(null, 16383);
        }
    }
}
