/*
 * Passes the given Iterator straight to the pg8 constructor and adds nothing.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends pg8 {


    public IteratorAdapter(Iterator iterator) {

        super(iterator);
    }
}
