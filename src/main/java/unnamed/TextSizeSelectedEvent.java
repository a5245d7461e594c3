/*
 * Event carrying a chosen text size option, equal to another event only when both hold the
 * identical option.
 */
package unnamed;

public final class TextSizeSelectedEvent implements TextSizeEvent {
    public final TextSizeOption textSize;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TextSizeSelectedEvent) && this.textSize == ((TextSizeSelectedEvent) obj).textSize;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on textSize, so textSize must not be null for hashing.
        return this.textSize.hashCode();
    }

    public final String toString() {
        return "OnTextSizeSelected(textSize=" + this.textSize + ")";
    }

    public TextSizeSelectedEvent(TextSizeOption textSize) {
        this.textSize = textSize;
    }
}
