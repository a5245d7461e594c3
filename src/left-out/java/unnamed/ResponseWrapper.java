/*
 * Implements ResponseBase by returning values stored at construction. getTarget answers with the
 * request, and getScope and getPriority return their fields as given.
 */
package unnamed;

public final class ResponseWrapper extends ResponseBase {
    public final RequestData request;

    public final ResourceFetcher fetcher;
    public final RequestScope scope;
    /**
     * Being a boxed Integer, it may be null, and getPriority returns it as is.
     */
    public final Integer priority;

    public ResponseWrapper(RequestData request, ResourceFetcher fetcher, RequestScope scope, Integer priority) {
        this.request = request;
        this.fetcher = fetcher;
        this.scope = scope;
        this.priority = priority;
    }

    @Override
    public RequestScope getScope() {
        return scope;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public RequestTarget getTarget() {
        return request;
    }
}
