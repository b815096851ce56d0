/*
 * Abstract ResultHandle subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseKeyTemplate extends ResultHandle {
}
