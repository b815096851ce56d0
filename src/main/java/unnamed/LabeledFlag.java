/*
 * Pairs a label with a boolean. toString renders it as braces around the label, followed by the
 * flag.
 */
package unnamed;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        String text = label;
        int length = String.valueOf(text).length();
        // An example output is "{dark}false". The 7 extra characters cover the two braces plus
        // "false", the longer of the two flag words.
        return (new StringBuilder(length + 7)).append("{").append(text).append("}").append(enabled).toString();
    }
}
