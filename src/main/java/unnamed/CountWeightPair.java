/*
 * Mutable pair of an int count and a float weight.
 */
package unnamed;

public final class CountWeightPair {
    public int count;
    public float weight;
}
