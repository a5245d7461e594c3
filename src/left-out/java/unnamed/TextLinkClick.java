/*
 * Gesture action carrying a link URL. Equality, hashing and toString all rely on url alone.
 */
package unnamed;

public final class TextLinkClick implements GestureAction {
    public final String url;

    public TextLinkClick(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The same reference matches at once. Otherwise only another TextLinkClick with an
            // equal url matches.
            return (obj instanceof TextLinkClick) && this.url.equals(((TextLinkClick) obj).url);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return TextConcat.join("OnTextLinkClick(url=", this.url, ")");
    }
}
