/*
 * Base for tasks holding two bytes narrowed from int; subclasses implement apply.
 */
package unnamed;

public abstract class TaskBase {
    public final byte code;
    public final byte level;

    public TaskBase(int code, int level) {
        // The cast keeps the low 8 bits, so 200 is stored as -56.
        this.code = (byte) code;
        this.level = (byte) level;
    }

    public abstract void apply(ByteSource target);
}
