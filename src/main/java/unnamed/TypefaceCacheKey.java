/*
 * Value key that combines a typeface, a name and a weight. equals and hashCode both use all three
 * fields and compare nulls through Objects, so equal triples give the same hash and find the same
 * map entry. Objects of other classes, and null, never equal a key.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceCacheKey {
    public final Typeface typeface;
    public final String name;
    public final int weight;

    public TypefaceCacheKey(Typeface typeface, String name, int weight) {
        this.typeface = typeface;
        this.name = name;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceCacheKey)) {
            return false;
        }
        TypefaceCacheKey other = (TypefaceCacheKey) obj;
        return weight == other.weight
            && Objects.equals(typeface, other.typeface)
            && Objects.equals(name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(typeface, name, weight);
    }
}
