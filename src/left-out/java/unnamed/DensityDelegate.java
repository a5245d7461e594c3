package unnamed;

/**
 * Density whose font scale and density are read through the current provider on each call, so
 * reassigning density changes results at once; it also keeps the latest content wrapper.
 */
public final class DensityDelegate implements Density {
    public DensityProvider density = DefaultDensity.INSTANCE;
    public ContentRef contentRef;

    @Override
    public float getFontScale() {
        return this.density.getDensity().getFontScale();
    }

    @Override
    public float getDensity() {
        return this.density.getDensity().getDensity();
    }

    /**
     * Each call makes a new ContentRef and replaces the one held before.
     */
    public ContentRef bindContent(ContentFunction contentFunction) {
        ContentRef contentRef = new ContentRef();
        contentRef.content = contentFunction;
        this.contentRef = contentRef;
        return contentRef;
    }
}
