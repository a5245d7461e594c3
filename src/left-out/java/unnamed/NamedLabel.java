/*
 * Pairs a tag with a display name. toString returns only the display name, never the tag.
 */
package unnamed;

public final class NamedLabel extends LabelBase {
    public final String tag;
    public final String displayName;

    @Override
    public final String toString() {
        return displayName;
    }

    public NamedLabel(String str, String str2) {
        this.tag = str;
        this.displayName = str2;
    }
}
