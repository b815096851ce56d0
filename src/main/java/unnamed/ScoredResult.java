/*
 * A result whose state, source, payload and request id are fixed at construction, with no checks,
 * so a null request id is stored as is. Three of them are returned through the BaseResult getters,
 * with the ResultState returned as a ResultHandle. The source is reachable only as a public field.
 */
package unnamed;

public final class ScoredResult extends BaseResult {
    public final ResultState state;
    public final ResultSource source;
    public final ResultPayload payload;
    public final Integer requestId;

    public ScoredResult(ResultState state, ResultSource source, ResultPayload payload, Integer requestId) {
        this.state = state;
        this.source = source;
        this.payload = payload;
        this.requestId = requestId;
    }

    @Override
    public final ResultHandle getState() {
        return state;
    }

    @Override
    public final ResultPayload getPayload() {
        return payload;
    }

    @Override
    public final Integer getRequestId() {
        return requestId;
    }
}
