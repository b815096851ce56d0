// Stand-in for androidx.compose.runtime.Composer.Companion (Empty) as the recovered sources call it.
package unnamed;

public final class ComposerUtils {
    public static final EmptyValue empty = EmptyValue.INSTANCE;
}
