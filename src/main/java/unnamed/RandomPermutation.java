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
     * Inserts count new values 0..count-1 in shuffled order at sorted random positions, and shifts
     * existing values up by count. This instance is left unchanged, and the result gets a Random
     * seeded from this one.
     */
    public final RandomPermutation withInsertions(int count) {
        int[] old = this.permutation;
        Random random = this.random;
        int[] positions = new int[count];
        int[] newValues = new int[count];
        int inserted = 0;
        for (int k = 0; k < count; k++) {
            positions[k] = random.nextInt(old.length + 1);
            int swapIndex = random.nextInt(k + 1);
            // This is an inside-out Fisher–Yates shuffle of 0..count-1.
            newValues[k] = newValues[swapIndex];
            newValues[swapIndex] = k;
        }
        Arrays.sort(positions);
        int[] result = new int[old.length + count];
        int oldIndex = 0;
        for (int index = 0; index < result.length; index++) {
            // Duplicate positions are allowed: oldIndex does not advance on an insertion, so equal
            // positions insert back to back.
            if (inserted >= count || oldIndex != positions[inserted]) {
                int value = old[oldIndex];
                oldIndex++;
                result[index] = value;
                if (value >= 0) {
                    result[index] = value + count;
                }
            } else {
                result[index] = newValues[inserted];
                inserted++;
            }
        }
        return new RandomPermutation(result, new Random(random.nextLong()));
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    /**
     * The array must hold each of 0..n-1 exactly once. A value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.insertionPoints = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            this.insertionPoints[permutation[i]] = i;
        }
    }
}
