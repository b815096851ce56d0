/*
 * Makes sure a wrapped continuation is resumed at most once, using Unsafe compare-and-swap on a
 * volatile result field. This constructor starts in the COROUTINE_SUSPENDED state, so the first
 * resumeWith swaps it to RESUMED and forwards the value to the delegate. If the state is
 * UNDECIDED, the value is stored in place of the marker instead of being forwarded. Any other
 * state fails with "Already resumed".
 */
package unnamed;

import sun.misc.Unsafe;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
   /**
    * The field offset is computed once for the CAS calls; any reflection failure is rethrown
    * unchanged from the static initializer.
    */
   public static final long RESULT_OFFSET;
   public final Continuation delegate;
   private volatile Object result;

   static {
      try {
         RESULT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("result"));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public SafeContinuation(Continuation delegate) {
      CoroutineSingletons undecided = CoroutineSingletons.COROUTINE_SUSPENDED;
      this.delegate = delegate;
      this.result = undecided;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      // Returns the delegate as caller frame only when it is itself a stack frame; otherwise it
      // returns null.
      return (CoroutineStackFrame)(delegate instanceof CoroutineStackFrame ? delegate : null);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   @Override
   public final void resumeWith(Object value) {
      // The outer loop re-reads the state when a CAS lost to a change; each inner loop retries
      // only while the field still holds the expected marker.
      while (true) {
         Object result = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         if (result == undecided) {
            Unsafe unsafe;
            long offset;
            do {
               unsafe = UnsafeAccess.UNSAFE;
               offset = RESULT_OFFSET;
               if (unsafe.compareAndSwapObject(this, offset, undecided, value)) {
                  return;
               }
            } while (unsafe.getObjectVolatile(this, offset) == undecided);
         } else {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any value other than the two markers means a result was already stored or delivered.
            if (result != suspended) {
               ErrorReporter.fail("Already resumed");
               return;
            }

            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            Unsafe unsafe;
            long offset;
            do {
               unsafe = UnsafeAccess.UNSAFE;
               offset = RESULT_OFFSET;
               // Only the thread that wins the swap to RESUMED calls the delegate, so the delegate
               // sees exactly one resumeWith.
               if (unsafe.compareAndSwapObject(this, offset, suspended, resumed)) {
                  this.delegate.resumeWith(value);
                  return;
               }
            } while (unsafe.getObjectVolatile(this, offset) == suspended);
         }
      }
   }

   @Override
   public final String toString() {
      return "SafeContinuation for " + this.delegate;
   }

   // Rethrows the given throwable unchanged, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
