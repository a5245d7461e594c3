/*
 * Lambda with two bodies chosen by mode. Each takes a wa3 and an int flag word. If R accepts the
 * flags it invokes a callback held by content with 0: e for mode 0, b for any other mode.
 * Otherwise it calls U. Both bodies return ko8.a.
 */
package unnamed;

public final class ContentSlotLambda implements SuspendFunction2 {
    public final byte mode;
    public final vl7 content;

    public ContentSlotLambda(vl7 content, byte mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte mode = this.mode;
        vl7 content = this.content;
        wa3 composer;
        switch (mode) {
            case 0:
                composer = (wa3) arg1;
                // Bit 0 of arg2 is the first argument, and the second is false only when the low
                // two bits equal 2. For example, arg2 = 6 gives (0, false).
                if (composer.R(((int) arg2) & 1, (((int) arg2) & 3) != 2)) {
                    content.e.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.U();
                }
                return ko8.a;
            default:
                composer = (wa3) arg1;
                if (composer.R(((int) arg2) & 1, (((int) arg2) & 3) != 2)) {
                    content.b.a(0, composer);
                } else {
                    composer.U();
                }
                return ko8.a;
        }
    }
}
