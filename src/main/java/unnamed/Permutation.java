/*
 * Random permutation of 0..length-1 stored with its inverse; withInserts returns a longer
 * permutation with n new entries mixed in at random places.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] values;
    public final int[] inverse;
    public final Random random;

    public Permutation(int[] elements, Random randGen) {
        this.values = elements;
        this.random = randGen;
        this.inverse = new int[elements.length];

        for(int i = 0; i < elements.length; ++i) {
            // Each element must lie in 0..length-1, or this throws ArrayIndexOutOfBoundsException;
            // a repeated value keeps the later index.
            this.inverse[elements[i]] = i;
        }
    }

    public Permutation(Random randGen) {
        this(new int[0], randGen);
    }

    public Permutation() {
        this(new Random());
    }

    public Permutation withInserts(int n) {
        int[] pos = new int[n];
        int[] shuffled = new int[n];

        int i;
        int r;
        for(i = 0; i < n; ++i) {
            pos[i] = this.random.nextInt(this.values.length + 1);
            // Inside-out Fisher-Yates shuffle: after step i, shuffled holds a random ordering of
            // 0..i.
            r = this.random.nextInt(i + 1);
            shuffled[i] = shuffled[r];
            shuffled[r] = i;
        }

        Arrays.sort(pos);
        i = 0;
        r = 0;
        int[] newElements = new int[this.values.length + n];

        for(int k = 0; k < this.values.length + n; ++k) {
            // A new value goes in when the next sorted insert position equals the count of old
            // values copied so far, and old values shift up by n. For example, values [0,1] with
            // n=1, pos [1] and shuffled [0] give [1,0,2].
            if (i >= n || r != pos[i]) {
                int j;
                newElements[k] = j = this.values[r++];
                if (j >= 0) {
                    newElements[k] += n;
                }
            } else {
                newElements[k] = shuffled[i++];
            }
        }

        return new Permutation(newElements, new Random(this.random.nextLong()));
    }
}
