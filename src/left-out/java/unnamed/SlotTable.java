/*
 * Holds two parallel arrays of the same fixed capacity, values and entries, plus a count that
 * starts at zero, all for one owner.
 */
package unnamed;

public final class SlotTable {
    public final fm1 owner;
    public final Object[] values;
    public final hb8[] entries;

    public int count;

    public SlotTable(int capacity, fm1 owner) {
        this.owner = owner;
        this.values = new Object[capacity];
        this.entries = new hb8[capacity];
    }
}
