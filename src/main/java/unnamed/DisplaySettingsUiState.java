/*
 * Value object for display settings that pairs a selected text size option with a preview size;
 * equals, hashCode and toString cover both fields.
 */
package unnamed;

public final class DisplaySettingsUiState {
    public final TextSizeOption selectedTextSize;
    public final byte previewTextSizeSp;

    public DisplaySettingsUiState(final TextSizeOption selectedTextSize, final int previewTextSizeSp) {
        this.selectedTextSize = selectedTextSize;
        // The int is narrowed to a byte, so sizes outside -128 to 127 wrap; 200 is stored as -56.
        this.previewTextSizeSp = (byte) previewTextSizeSp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplaySettingsUiState)) {
            return false;
        }
        DisplaySettingsUiState otherState = (DisplaySettingsUiState) other;
        // The option is compared by reference.
        return this.selectedTextSize == otherState.selectedTextSize
                && this.previewTextSizeSp == otherState.previewTextSizeSp;
    }

    @Override
    public final int hashCode() {
        // A null option makes hashCode throw a NullPointerException.
        int result = this.selectedTextSize.hashCode() * 31;
        return Integer.hashCode(this.previewTextSizeSp) + result;
    }

    @Override
    public final String toString() {
        return "DisplaySettingsUiState(selectedTextSize=" + selectedTextSize + ", previewTextSizeSp="
                + previewTextSizeSp + ")";
    }
}
