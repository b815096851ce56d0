// Stand-in for androidx.compose.runtime.Composer.Companion.Empty's type as the recovered sources call it.
package unnamed;

public final class EmptyValue {
    static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
