/*
 * Value holder for a size-change setting: an alignment, a size function, an animation spec and a
 * clip flag, all fixed at construction. Two instances are equal when the three objects compare
 * equal through StringUtils.areEqual and the clip flags match. The hash combines the same four
 * fields, so equal instances hash alike as long as each field's hashCode agrees with its equality.
 * toString prints them under the label ChangeSize.
 */
package unnamed;

public final class ChangeSizeParams
{
    public final LayoutAlignment alignment;
    public final SizeFunction size;
    public final SizeAnimationSpec animationSpec;
    public final boolean clip;
    
    public ChangeSizeParams(final LayoutAlignment alignment, final SizeFunction size, final SizeAnimationSpec animationSpec, final boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeSizeParams)) {
            return false;
        }
        final ChangeSizeParams changeSizeParams = (ChangeSizeParams)o;
        return StringUtils.areEqual(this.alignment, changeSizeParams.alignment) && StringUtils.areEqual(this.size, changeSizeParams.size) && StringUtils.areEqual(this.animationSpec, changeSizeParams.animationSpec) && this.clip == changeSizeParams.clip;
    }
    
    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31. With hashes 1, 2 and 3 and clip true,
        // ((1*31+2)*31+3)*31 + 1231 = 33037, because Boolean.hashCode gives 1231 for true and 1237
        // for false. Each field's hashCode is called directly, so every field must be non-null for
        // hashing.
        return Boolean.hashCode(this.clip) + (this.animationSpec.hashCode() + (this.size.hashCode() + this.alignment.hashCode() * 31) * 31) * 31;
    }
    
    @Override
    public final String toString() {
        final LayoutAlignment alignment = this.alignment;
        final SizeFunction size = this.size;
        final SizeAnimationSpec animationSpec = this.animationSpec;
        final boolean clip = this.clip;
        final StringBuilder sb = new StringBuilder("ChangeSize(alignment=");
        sb.append(alignment);
        sb.append(", size=");
        sb.append(size);
        sb.append(", animationSpec=");
        sb.append(animationSpec);
        sb.append(", clip=");
        sb.append(clip);
        sb.append(")");
        return sb.toString();
    }
}
