/*
 * Two shared instances, REGULAR and BOLD, both passing kind 21 to TypefaceBase.
 */
package unnamed;

public final class TypefaceHolder2 extends TypefaceBase {
    public static final TypefaceHolder2 REGULAR = new TypefaceHolder2((byte) 21);
    public static final TypefaceHolder2 BOLD = new TypefaceHolder2((byte) 21);

    public TypefaceHolder2(byte kind) {
        super(kind);
    }
}
