/*
 * Wraps a required PurchaseManager; a null argument throws NullPointerException at construction.
 */
package unnamed;

import java.util.Objects;

public final class DelegateHolder {

    public DelegateHolder(PurchaseManager purchaseManager) {
        super();
        this.delegate = Objects.requireNonNull(purchaseManager);
    }

    public final PurchaseManager delegate;
}
