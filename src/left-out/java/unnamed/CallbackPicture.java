/*
 * Acts as a Picture whose draw wraps the target canvas in a new ph and hands it to drawBlock.c,
 * rather than playing back recorded commands; beginRecording gives out a detached Canvas and
 * endRecording keeps nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

public final class CallbackPicture extends Picture {
    public final ed3 drawBlock;

    public CallbackPicture(ed3 drawBlock) {
        this.drawBlock = drawBlock;
    }

    @Override // android.graphics.Picture
    public final Canvas beginRecording(int width, int height) {
        return new Canvas();
    }

    @Override // android.graphics.Picture
    public final void draw(Canvas c) {
        Canvas sharedCanvas = qh.a;
        ph wrapper = new ph();
        wrapper.a = c;
        this.drawBlock.c(wrapper, null);
    }

    @Override // android.graphics.Picture
    public final void endRecording() {
    }

    @Override // android.graphics.Picture
    public final int getHeight() {
        // Width and height are packed into drawBlock.u, with width in the high 32 bits and height
        // in the low 32 bits. For example, u = (100L << 32) | 200 gives width 100 and height 200.
        return (int) (this.drawBlock.u & 4294967295L);
    }

    @Override // android.graphics.Picture
    public final int getWidth() {
        return (int) (this.drawBlock.u >> 32);
    }

    @Override // android.graphics.Picture
    public final boolean requiresHardwareAcceleration() {
        return true;
    }
}
