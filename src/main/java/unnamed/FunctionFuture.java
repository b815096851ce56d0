/*
 * Recovers a failure by applying the stored function, cast to ThrowingFunction, to the Throwable.
 * setResult completes the future with the value it is given.
 */
package unnamed;

public final class FunctionFuture extends ReflectiveBase {
   @Override
   public final void setResult(Object result) {
      complete(result);
   }

   @Override
   public final Object recoverFailure(Object function, Throwable failure) {
      return ((ThrowingFunction)function).apply(failure);
   }

   public FunctionFuture(ExecutionContext input, Class exceptionType, Object fallback) {
      super(input, exceptionType, fallback);
   }
}
