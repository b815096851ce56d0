/*
 * A value class around a product id, with equality and hash based only on productId.
 */
package unnamed;

public final class ProductData {

  public final Integer productId;

  public ProductData(Integer productId) {
    this.productId = productId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ProductData)) {
      return false;
    }
    ProductData that = (ProductData) obj;
    // equals and hashCode dereference productId, so a non-null id is required for them to work.
    return this.productId.equals(that.productId);
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // The hash is 1000003 XOR the id's hash; for example, id 0 hashes to 1000003.
    h *= 1000003;
    h ^= this.productId.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ProductData{"
        + "productId=" + this.productId
        + "}";
  }
}
