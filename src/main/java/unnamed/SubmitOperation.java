/*
 * Builder for a request batch message: submit makes the underlying message mutable before
 * appending one request entry to it.
 */
package unnamed;

public final class SubmitOperation extends BuilderHandle {
   public final void submit(RequestEntry request) {
      super.ensureMutable();
      ((RequestBatch)this.instance).addEntry(request);
   }

   public SubmitOperation(GeneratedMessageLite protoMessage) {
      super(protoMessage);
   }
}
