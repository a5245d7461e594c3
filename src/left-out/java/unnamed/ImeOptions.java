/*
 * Immutable bundle of input-method settings: single-line flag, capitalization, auto-correct,
 * keyboard type, IME action and hint locales. Equality and hashing cover every field. toString
 * turns the three integer codes into names through their name helpers.
 */
package unnamed;

public final class ImeOptions {
    /**
     * Shared default: multi-line, capitalization code 0, auto-correct on, keyboard type and IME
     * action both code 1, and empty hint locales.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, LocaleList2.EMPTY);
    public final boolean singleLine;
    public final int imeAction;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final LocaleList2 hintLocales;

    /**
     * Arguments arrive in a different order from the field declarations, with capitalization
     * second and imeAction fifth, so positional calls must follow this signature rather than the
     * field list.
     */
    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleList2 hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) other;
        return this.singleLine == imeOptions.singleLine && this.capitalization == imeOptions.capitalization && this.autoCorrect == imeOptions.autoCorrect && this.keyboardType == imeOptions.keyboardType && this.imeAction == imeOptions.imeAction && Checks.areEqual(this.hintLocales, imeOptions.hintLocales);
    }

    public final String toString() {
        String capitalization = CapitalizationNames.nameOf(this.capitalization);
        String keyboardType = KeyboardTypeNames.nameOf(this.keyboardType);
        String imeAction = ImeActionNames.nameOf(this.imeAction);
        StringBuilder sb = new StringBuilder();
        sb.append("ImeOptions(singleLine=");
        sb.append(this.singleLine);
        sb.append(", capitalization=");
        sb.append((Object) capitalization);
        sb.append(", autoCorrect=");
        sb.append(this.autoCorrect);
        sb.append(", keyboardType=");
        sb.append((Object) keyboardType);
        sb.append(", imeAction=");
        sb.append((Object) imeAction);
        // A platformImeOptions slot is always printed as null, since the class holds no value for
        // it.
        sb.append(", platformImeOptions=");
        sb.append((Object) null);
        sb.append(", hintLocales=");
        sb.append(this.hintLocales);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds singleLine, capitalization, autoCorrect, keyboardType and imeAction into one running
     * value through the mixing helpers, in that order. It then adds the hash of the hint locales'
     * inner list.
     */
    public final int hashCode() {
        int hash = Boolean.hashCode(this.singleLine) * 31;
        int withAutoCorrect = BooleanHashing.mix(HashCodes.mix(this.capitalization, hash, 31), 31, this.autoCorrect);
        int withKeyboardType = HashCodes.mix(this.keyboardType, withAutoCorrect, 31);
        int withImeAction = HashCodes.mix(this.imeAction, withKeyboardType, 961);
        return this.hintLocales.locales.hashCode() + withImeAction;
    }
}
