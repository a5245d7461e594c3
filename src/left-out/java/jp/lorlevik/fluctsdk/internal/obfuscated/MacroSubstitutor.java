/*
 * Expands bracketed macro names in a string using values supplied by a MacroKeyValue, in a single
 * pass over the characters.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;

public class MacroSubstitutor {
    /**
     * Replaces each [MACRO] in the string with its URL-encoded value.
     * Unknown macros and an unclosed trailing macro are kept as written.
     */
    @NonNull
    public static String replaceMacros(@NonNull String str, @NonNull MacroKeyValue macroKeyValue) {
        char charAt;
        StringBuilder result = new StringBuilder();
        StringBuilder macroName = new StringBuilder();
        // inMacro is true between an opening bracket and its closing one, and macroName collects
        // the characters in between.
        boolean inMacro = false;
        for (int i = 0; i < str.length(); i++) {
            charAt = str.charAt(i);
            if (charAt != '[') {
                if (charAt != ']') {
                    if (inMacro) {
                        macroName.append(charAt);
                    } else {
                        result.append(charAt);
                    }
                } else if (!inMacro) {
                    result.append(charAt);
                } else {
                    String urlEncodedVal = macroKeyValue.getUrlEncodedVal(macroName.toString());
                    // A name with no value is written back with its brackets, so "[X]" stays "[X]"
                    // when X is unknown.
                    if (urlEncodedVal == null) {
                        result.append('[');
                        result.append(macroName);
                        result.append(']');
                        macroName = new StringBuilder();
                    } else {
                        result.append(urlEncodedVal);
                        macroName = new StringBuilder();
                    }
                    inMacro = false;
                }
            } else if (inMacro) {
                result.append('[');
                result.append(macroName);
                macroName = new StringBuilder();
            } else {
                inMacro = true;
            }
        }
        if (inMacro) {
            result.append('[');
            result.append(macroName);
        }
        return result.toString();
    }
}
