/*
 * Lists two variants, each carrying a lowercase label string.
 */
package unnamed;

public enum Variant {
	Bar("bar"),
	Fab("fab");

	public final String label;

	Variant(String label) {
		this.label = label;
	}
}
