/*
 * Holds a mutable float array that serves two roles. The BRADFORD constant keeps nine coefficients
 * in it and prints as Bradford, while parsePathData uses a given instance's array as a growable
 * scratch buffer for each path command's numbers. parsePathData trims the string, finds each
 * command letter and reads the numbers after it. It then turns them into move, line, curve, quad,
 * arc and close nodes, absolute for uppercase letters and relative for lowercase ones. Calls that
 * share one instance share and may replace its buffer.
 */
package unnamed;

import java.util.ArrayList;

public final class ChromaticAdaptation {
    /**
     * 0 for the array constructor and 1 for the no-argument one; only 0 changes toString.
     */
    public final byte variant;
    /**
     * Not final, because parsePathData swaps in a larger copy when the array fills up.
     */
    public float[] values;

    /**
     * Built with the array constructor, so variant is 0 and toString returns Bradford.
     */
    public static final ChromaticAdaptation BRADFORD = new ChromaticAdaptation(new float[]{
            0.8951f,
            -0.7502f,
            0.0389f,
            0.2664f,
            1.7135f,
            -0.0685f,
            -0.1614f,
            0.0367f,
            1.0296f
    });

    /**
     * Returns the nodes in string order. An empty string or one with no command letter gives an
     * empty list, and an unlisted letter throws IllegalArgumentException naming it.
     */
    public static ArrayList parsePathData(ChromaticAdaptation chromaticAdaptation, String data) {
        ArrayList tokens = new ArrayList<>();

        int end = data.length();
        int start;
        // Leading and trailing characters for which Comparisons.compare against 32 is not positive
        // are skipped by moving start and end inward.
        for (start = 0; start < end && Comparisons.compare(data.charAt(start), 32) <= 0; start++) {
        }
        for (; end > start && Comparisons.compare(data.charAt(end - 1), 32) <= 0; end--) {
        }

        // Number of values stored in the buffer for the current command; it also decides which arc
        // values are read as one-character flags.
        int currentToken = 0;

        while (start < end) {
            int pointEnd;
            char lastOpcode;
            // 次のコマンド文字を探す ('e' は指数表記)
            while (true) {
                pointEnd = start + 1;
                lastOpcode = data.charAt(start);
                // OR with 0x20 folds an ASCII uppercase letter to lowercase, and the product test
                // is at most zero only for 'a' through 'z'. For example, 'L' becomes 'l' and
                // passes, while '5' falls outside the range and is stepped over.
                int lowerOpcode = lastOpcode | 0x20;
                if ((lowerOpcode - 'z') * (lowerOpcode - 'a') <= 0 && lowerOpcode != 'e') {
                    break;
                }
                // Reaching the end without a letter marks the rest of the string as having no
                // command.
                if (pointEnd >= end) {
                    lastOpcode = '\0';
                    break;
                }
                start = pointEnd;
            }
            if (lastOpcode != '\0') {
                int lowerOpcode = lastOpcode | 0x20;
                // 'z' and 'Z' take no numbers, so reading is skipped for them.
                if (lowerOpcode != 'z') {
                    for (; pointEnd < end && Comparisons.compare(data.charAt(pointEnd), 32) <= 0; pointEnd++) {
                    }
                    boolean isArcCommand = lowerOpcode == 'a';
                    // The count restarts for each command that reads numbers.
                    currentToken = 0;

                    float firstValueInToken;
                    do {
                        long data2;
                        // 円弧のフラグ値は1文字ずつ読む
                        if (isArcCommand && 3 <= currentToken && currentToken < 5) {
                            data2 = ComposeStateKt.nextFloat(pointEnd, Math.min(pointEnd + 1, end), data);
                        } else {
                            data2 = ComposeStateKt.nextFloat(pointEnd, end, data);
                        }
                        // nextFloat packs the index after the number in the high 32 bits and the
                        // float bits in the low 32 bits.
                        pointEnd = (int) (data2 >>> 32);
                        firstValueInToken = Float.intBitsToFloat((int) (data2 & 0xFFFFFFFFL));
                        // A NaN is not stored and ends the loop below, leaving pointEnd where the
                        // next command search resumes.
                        if (!Float.isNaN(firstValueInToken)) {
                            float[] current = chromaticAdaptation.values;
                            int currentToken2 = currentToken + 1;
                            current[currentToken] = firstValueInToken;
                            // Once the next index reaches the array length, the buffer grows to
                            // twice that index. With length 4, storing index 3 gives a count of 4
                            // and a new array of 8 holding the old values.
                            if (currentToken2 >= current.length) {
                                float[] newArray = new float[(currentToken2 * 2)];
                                System.arraycopy(current, 0, newArray, 0, current.length);
                                chromaticAdaptation.values = newArray;
                            }
                            currentToken = currentToken2;
                        }
                        // Spaces, control characters and commas between numbers are all skipped as
                        // separators.
                        for (; pointEnd < end && (Comparisons.compare(data.charAt(pointEnd), 32) <= 0
                                || data.charAt(pointEnd) == ','); pointEnd++) {
                        }
                    } while (pointEnd < end && !Float.isNaN(firstValueInToken));
                }
                float[] current = chromaticAdaptation.values;
                // Each case consumes whole groups of its argument size and ignores a trailing
                // partial group; 'l' with 5 numbers emits the pairs at 0 and 2 and drops the
                // fifth. Lowercase letters make relative nodes and uppercase letters make absolute
                // ones.
                switch (lastOpcode) {
                    // The first pair becomes the move and every later pair becomes a line. Fewer
                    // than two numbers add nothing.
                    case 'm':
                        if (currentToken - 2 >= 0) {
                            tokens.add(new RelativeMoveToNode(current[0], current[1]));
                            for (int i3 = 2; i3 <= currentToken - 2; i3 += 2) {
                                tokens.add(new RelativeLineToNode(current[i3], current[i3 + 1]));
                            }
                            break;
                        } else {
                            break;
                        }
                    case 'Z':
                    case 'z':
                        tokens.add(CloseNode.INSTANCE);
                        break;
                    case 'l':
                        for (int i4 = 0; i4 <= currentToken - 2; i4 += 2) {
                            tokens.add(new RelativeLineToNode(current[i4], current[i4 + 1]));
                        }
                        break;
                    case 'h':
                        for (int i6 = 0; i6 <= currentToken - 1; i6++) {
                            tokens.add(new RelativeHorizontalToNode(current[i6]));
                        }
                        break;
                    case 'v':
                        for (int i7 = 0; i7 <= currentToken - 1; i7++) {
                            tokens.add(new RelativeVerticalToNode(current[i7]));
                        }
                        break;
                    case 'c':
                        for (int i8 = 0; i8 <= currentToken - 6; i8 += 6) {
                            tokens.add(new RelativeCurveToNode(current[i8], current[i8 + 1], current[i8 + 2], current[i8 + 3], current[i8 + 4], current[i8 + 5]));
                        }
                        break;
                    case 's':
                        for (int i9 = 0; i9 <= currentToken - 4; i9 += 4) {
                            tokens.add(new RelativeReflectiveCurveToNode(current[i9], current[i9 + 1], current[i9 + 2], current[i9 + 3]));
                        }
                        break;
                    case 'q':
                        for (int i10 = 0; i10 <= currentToken - 4; i10 += 4) {
                            tokens.add(new RelativeQuadToNode(current[i10], current[i10 + 1], current[i10 + 2], current[i10 + 3]));
                        }
                        break;
                    case 't':
                        for (int i11 = 0; i11 <= currentToken - 2; i11 += 2) {
                            tokens.add(new RelativeReflectiveQuadToNode(current[i11], current[i11 + 1]));
                        }
                        break;
                    case 'a':
                        // Each of the two flag values counts as true when it is anything other
                        // than zero.
                        for (int i12 = 0; i12 <= currentToken - 7; i12 += 7) {
                            tokens.add(new RelativeArcToNode(current[i12], current[i12 + 1], current[i12 + 2], Float.compare(current[i12 + 3], 0.0f) != 0, Float.compare(current[i12 + 4], 0.0f) != 0, current[i12 + 5], current[i12 + 6]));
                        }
                        break;

                    case 'L':
                        for (int i3 = 0; i3 <= currentToken - 2; i3 += 2) {
                            tokens.add(new LineToNode(current[i3], current[i3 + 1]));
                        }
                        break;

                    case 'C':
                        for (int i6 = 0; i6 <= currentToken - 6; i6 += 6) {
                            tokens.add(new CurveToNode(current[i6], current[i6 + 1], current[i6 + 2], current[i6 + 3], current[i6 + 4], current[i6 + 5]));
                        }
                        break;
                    case 'H':
                        for (int i7 = 0; i7 <= currentToken - 1; i7++) {
                            tokens.add(new HorizontalToNode(current[i7]));
                        }
                        break;
                    case 'V':
                        for (int i8 = 0; i8 <= currentToken - 1; i8++) {
                            tokens.add(new VerticalToNode(current[i8]));
                        }
                        break;
                    case 'S':
                        for (int i9 = 0; i9 <= currentToken - 4; i9 += 4) {
                            tokens.add(new ReflectiveCurveToNode(current[i9], current[i9 + 1], current[i9 + 2], current[i9 + 3]));
                        }
                        break;
                    case 'Q':
                        for (int i10 = 0; i10 <= currentToken - 4; i10 += 4) {
                            tokens.add(new QuadToNode(current[i10], current[i10 + 1], current[i10 + 2], current[i10 + 3]));
                        }
                        break;
                    case 'T':
                        for (int i11 = 0; i11 <= currentToken - 2; i11 += 2) {
                            tokens.add(new ReflectiveQuadToNode(current[i11], current[i11 + 1]));
                        }
                        break;
                    case 'A':
                        for (int i12 = 0; i12 <= currentToken - 7; i12 += 7) {
                            tokens.add(new ArcToNode(current[i12], current[i12 + 1], current[i12 + 2], Float.compare(current[i12 + 3], 0.0f) != 0, Float.compare(current[i12 + 4], 0.0f) != 0, current[i12 + 5], current[i12 + 6]));
                        }
                        break;
                    case 'M':
                        if (currentToken - 2 >= 0) {
                            tokens.add(new MoveToNode(current[0], current[1]));
                            for (int i13 = 2; i13 <= currentToken - 2; i13 += 2) {
                                tokens.add(new LineToNode(current[i13], current[i13 + 1]));
                            }
                            break;
                        } else {
                            break;
                        }
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + lastOpcode);
                }
                // Parsing resumes where number reading stopped.
                start = pointEnd;
            } else {
                start = pointEnd;
            }
        }
        return tokens;
    }

    public ChromaticAdaptation(float[] values) {
        this.variant = 0;
        this.values = values;
    }

    @Override
    public String toString() {
        // Every instance built from an array prints Bradford; the no-argument variant falls back
        // to Object's form.
        switch (variant) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * values stays null here, so an array has to be assigned before this instance is passed to
     * parsePathData.
     */
    public ChromaticAdaptation() {
        this.variant = 1;
    }
}
