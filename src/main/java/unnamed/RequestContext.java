/*
 * Immutable holder for a request, its serializer, its schema and an optional request id; the
 * getters expose the request, id and schema through the BaseRequestContext overrides.
 */
package unnamed;

public final class RequestContext extends BaseRequestContext {
    public final RequestSpec request;
    public final PayloadSerializer serializer;
    public final Schema schema;
    public final Integer requestId;

    public RequestContext(RequestSpec request, PayloadSerializer serializer, Schema schema, Integer requestId) {
        this.request = request;
        this.serializer = serializer;
        this.schema = schema;
        this.requestId = requestId;
    }

    @Override
    public final BaseRequestSpec getRequest() {
        // Returns the concrete RequestSpec typed as the base request spec.
        return this.request;
    }

    @Override
    public final Integer getRequestId() {
        // The id is boxed and may be null.
        return this.requestId;
    }

    @Override
    public final Schema getSchema() {
        return this.schema;
    }

}
