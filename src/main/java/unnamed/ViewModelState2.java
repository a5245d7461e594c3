/*
 * Immutable screen state holding a trademark-dialog flag and a version click count, with value
 * equality and a masked copy.
 */
package unnamed;

public final class ViewModelState2 {
    public final boolean showTrademarkDialog;
    public final int versionClickCount;

    public ViewModelState2(boolean showTrademarkDialog, int versionClickCount) {
        this.showTrademarkDialog = showTrademarkDialog;
        this.versionClickCount = versionClickCount;
    }

    /**
     * Each set mask bit keeps the old field instead of the argument: bit 1 for showTrademarkDialog
     * and bit 2 for versionClickCount. For example, copy(s, true, 0, 2) gives true with the count
     * from s.
     */
    public static ViewModelState2 copy(ViewModelState2 state, boolean showTrademarkDialog, int versionClickCount, int mask) {
        if ((mask & 1) != 0) {
            showTrademarkDialog = state.showTrademarkDialog;
        }
        if ((mask & 2) != 0) {
            versionClickCount = state.versionClickCount;
        }
        // A null state throws NullPointerException here, even when mask is 0.
        state.getClass();
        return new ViewModelState2(showTrademarkDialog, versionClickCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewModelState2)) {
            return false;
        }
        ViewModelState2 other = (ViewModelState2) obj;
        return this.showTrademarkDialog == other.showTrademarkDialog && this.versionClickCount == other.versionClickCount;
    }

    @Override
    public final int hashCode() {
        // 31 times the flag's hash plus the count's hash, built from the same two fields that
        // equals compares.
        return Integer.hashCode(this.versionClickCount) + (Boolean.hashCode(this.showTrademarkDialog) * 31);
    }

    @Override
    public final String toString() {
        return "ViewModelState(showTrademarkDialog=" + this.showTrademarkDialog + ", versionClickCount=" + this.versionClickCount + ")";
    }
}
