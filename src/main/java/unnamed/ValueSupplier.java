/*
 * Extends Flag with one method that returns an OutputValue.
 */
package unnamed;

public interface ValueSupplier extends Flag {
  OutputValue getOutput();
}
