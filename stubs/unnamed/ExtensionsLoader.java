// Stand-in for androidx.window's extensions loader (its class loader) as the recovered sources call it.
package unnamed;

public class ExtensionsLoader {
    public Object classLoader;
}
