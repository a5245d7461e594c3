package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * A permutation of 0..n-1, with insertionPoints holding the inverse: the position of each value.
 */
public final class RandomPermutation {
    public final int[] insertionPoints;
    public final int[] permutation;
    public final Random random;

    public RandomPermutation() {
        this(new Random());
    }

    /**
     * Inserts i new values 0..i-1 in shuffled order at sorted random positions, and shifts
     * existing values up by i. This instance is left unchanged, and the result gets a Random
     * seeded from this one.
     */
    public final RandomPermutation withInsertions(int i) {
        int[] iArr = this.permutation;
        Random random = this.random;
        int[] iArr2 = new int[i];
        int[] iArr3 = new int[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            iArr2[i3] = random.nextInt(iArr.length + 1);
            int iNextInt = random.nextInt(i3 + 1);
            // This is an inside-out Fisher–Yates shuffle of 0..i-1.
            iArr3[i3] = iArr3[iNextInt];
            iArr3[iNextInt] = i3;
        }
        Arrays.sort(iArr2);
        int[] iArr4 = new int[iArr.length + i];
        int length = 0;
        for (int i4 = 0; i4 < iArr4.length; i4++) {
            // Duplicate positions are allowed: length does not advance on an insertion, so equal
            // positions insert back to back.
            if (i2 >= i || length != iArr2[i2]) {
                int[] iArr5 = this.permutation;
                int i5 = iArr5[length];
                length++;
                iArr4[i4] = i5;
                if (i5 >= 0) {
                    iArr4[i4] = i5 + i;
                }
            } else {
                iArr4[i4] = iArr3[i2];
                i2++;
            }
        }
        return new RandomPermutation(iArr4, new Random(random.nextLong()));
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    /**
     * The array must hold each of 0..n-1 exactly once. A value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public RandomPermutation(int[] iArr, Random random) {
        this.permutation = iArr;
        this.random = random;
        this.insertionPoints = new int[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            this.insertionPoints[iArr[i]] = i;
        }
    }
}
