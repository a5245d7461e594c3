/*
 * Defines the single OPPO brand, whose equality depends only on type: any OppoBrand equals any
 * other, matching the constant hash.
 */
package unnamed;

public final class OppoBrand extends BrandBase {
    public static final OppoBrand OPPO;

    static {
        OPPO = new OppoBrand("OPPO");
    }

    public OppoBrand(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OppoBrand);
    }

    @Override
    public int hashCode() {
        return -670853640;
    }

    @Override
    public String toString() {
        // Returns the mixed-case "Oppo", not the "OPPO" name passed to the superclass.
        return "Oppo";
    }
}
