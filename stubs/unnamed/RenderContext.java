// Stand-in for Guava's MoreObjects.ToStringHelper as the recovered sources call it.
package unnamed;

public final class RenderContext {
    public final String className;
    public final ValueHolder head = new ValueHolder((byte) 0, false);
    public Object tail = head;

    public RenderContext(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.className).append('{');
        String separator = "";
        for (ValueHolder holder = this.head.next; holder != null; holder = holder.next) {
            // Prints values only, with no name= prefix as Guava gives named ones.
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }

    /** One value of the string, linked to the next. */
    public static final class ValueHolder {
        public Object value;
        public ValueHolder next;

        public ValueHolder(byte kind, boolean isUnnamedValue) {
        }
    }
}
