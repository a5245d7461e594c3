/*
 * Stores eight constructor values and, each time it is invoked, passes seven of them plus the
 * composer and a derived int to sf5.a, returning ko8.a. The int field offTrackColor is used only
 * to derive that int.
 */
package unnamed;

public final class ComposedLambda implements r93
{
	public final ScreenState typography;
	public final h19 theme;
	public final si7 shapes;
	public final long colorScheme;
	public final long color;
	public final FloatSupplier onThumbColor;
	public final ld1 offThumbColor;
	public final int offTrackColor;

	public ComposedLambda(h19 theme, ScreenState typography,
	    si7 shapes, long colorScheme, long color, FloatSupplier onThumbColor,
	    ld1 offThumbColor, int offTrackColor)
	{
		this.theme = theme;
		this.typography = typography;
		this.shapes = shapes;
		this.colorScheme = colorScheme;
		this.color = color;
		this.onThumbColor = onThumbColor;
		this.offThumbColor = offThumbColor;
		this.offTrackColor = offTrackColor;
	}

	@Override
	public Object invoke(Object composerArg, Object changed)
	{
		wa3 composer = (wa3) composerArg;
		((Integer) changed).getClass();
		// The cast above throws unless changed is an Integer. Here the low bit of offTrackColor is
		// forced on before ComposeUtils2.D, so 6 becomes 7 and 7 stays 7.
		int updatedChanged = ComposeUtils2.D(this.offTrackColor | 1);
		sf5.a(this.theme, this.typography, this.shapes,
		    this.colorScheme, this.color, this.onThumbColor,
		    this.offThumbColor, composer, updatedChanged);
		return ko8.a;
	}
}
