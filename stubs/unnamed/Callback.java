// Stand-in for a library's Function0 (kotlin.jvm.functions.Function0) under the name DispatchTask kind 0 casts to as the recovered sources call it.
package unnamed;

public interface Callback {
    Object invoke();
}
