// Stand-in for kotlin.Triple as the recovered sources call it (they read the fields first, second and third).
package unnamed;

public final class ColorTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ColorTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
