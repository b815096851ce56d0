/*
 * A source of `AdChoicesInfo` that may fail with `SupplierException`.
 */
package unnamed;

public interface ResultSupplier {
    AdChoicesInfo get() throws SupplierException;
}
