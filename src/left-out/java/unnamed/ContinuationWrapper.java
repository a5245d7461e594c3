/*
 * Continuation frame that stores the value it is resumed with and then re-enters
 * NativeAdRepository.load, passing itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdRepository repository;

    public ContinuationWrapper(NativeAdRepository nativeAdRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = nativeAdRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label and keeps its lower bits, before load is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
