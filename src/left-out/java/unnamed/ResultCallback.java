/*
 * Callback whose only abstract method is onResult(int); both default methods ignore their
 * arguments and return ko8.a.
 */
package unnamed;

public interface ResultCallback {
    default Object provideResult(boolean z, ads_mobile_sdk.em0 finishedArg) {
        return ko8.a;
    }

    default ko8 provideContinuationResult(dl1 continuationImpl) {
        return ko8.a;
    }

    void onResult(int i);
}
