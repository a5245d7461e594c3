/*
 * Turns an IntSource into a no-argument function that returns source.count(). Every caseId,
 * including 0 and 1, makes that same call.
 */
package unnamed;

public final class IntSupplierLambda implements Function0 {

    public final byte caseId;
    public final IntSource source;

    @Override
    public final Object invoke() {
        int caseId = this.caseId;

        switch (caseId) {
            case 0:
            case 1:
            	return this.source.count();
        }

        return this.source.count();
    }

    public IntSupplierLambda(IntSource source, byte caseId) {
        this.caseId = caseId;
        this.source = source;
    }
}
