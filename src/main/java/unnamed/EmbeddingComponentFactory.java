/*
 * Supplies an ActivityEmbeddingComponent: a loaded one when the window extensions yield it, and
 * otherwise a dynamic proxy backed by EmptyEmbeddingHandler. isEmbeddingAvailable tries the same
 * load inside a try, so getActivityEmbeddingComponent loads again only after that probe succeeded.
 */
package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import java.lang.reflect.Proxy;
import java.util.Objects;

public abstract class EmbeddingComponentFactory {
    public static ActivityEmbeddingComponent getActivityEmbeddingComponent() {
        if (isEmbeddingAvailable()) {
            ClassLoader classLoader = EmbeddingBackend.class.getClassLoader();
            ActivityEmbeddingComponent component = classLoader != null ? new EmbeddingComponentLoader(classLoader, new ClassLoaderAdapter(classLoader), Objects.requireNonNull(WindowExtensionsProvider.getWindowExtensions())).load() : null;
            if (component != null) {
                return component;
            }
        }
        // Reached when the probe fails, the class loader is null, or load returns null.
        return createProxyComponent();
    }

    public static ActivityEmbeddingComponent createProxyComponent() {
        Object proxy = Proxy.newProxyInstance(EmbeddingBackend.class.getClassLoader(), new Class[]{ActivityEmbeddingComponent.class}, new EmptyEmbeddingHandler());
        proxy.getClass();
        return (ActivityEmbeddingComponent) proxy;
    }

    public static boolean isEmbeddingAvailable() {
        try {
            ClassLoader classLoader = EmbeddingBackend.class.getClassLoader();
            // Only the two caught error types become false; a null from getWindowExtensions makes
            // requireNonNull throw a NullPointerException that propagates.
            return (classLoader != null ? new EmbeddingComponentLoader(classLoader, new ClassLoaderAdapter(classLoader), Objects.requireNonNull(WindowExtensionsProvider.getWindowExtensions())).load() : null) != null;
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            return false;
        }
    }
}
