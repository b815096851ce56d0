/*
 * Mutable holder with one public ExecutorHolder field, null until assigned.
 */
package unnamed;

public final class ValueHolder2 {

   public ExecutorHolder value;
}
