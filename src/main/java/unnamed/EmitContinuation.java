/*
 * Continuation that resumes an upstream emit call: it records the resumed result and re-enters
 * emit with itself.
 */
package unnamed;

public final class EmitContinuation extends b50 {
   public qe0 emitter;
   public Object result;
   public int label;
   public final qe0 upstream;

   public EmitContinuation(qe0 upstream, z40 completion) {
      super(completion);
      this.upstream = upstream;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks resumption.
      this.label |= Integer.MIN_VALUE;
      return this.upstream.emit(null, this);
   }
}
