/*
 * Node element able to produce a value for a request within a scope.
 */
package unnamed;

public interface ValueProvider extends NodeElement {
    Object produce(ProducerScope producerScope, ProduceRequest produceRequest, ContinuationImpl continuation);
}
