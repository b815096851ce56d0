/*
 * Reflective view of a function: its modifiers, type parameters, return type, parameters and
 * visibility, plus positional and by-name invocation.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectElement {
    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    List getTypeParameters();

    ManagedSession getReturnType();

    List getParameters();

    Visibility getVisibility();

    Object call(Object... args);

    Object callBy(Map args);
}
