/*
 * Final typeface type that only passes its byte argument to TypefaceBase.
 */
package unnamed;

public final class TypefaceHolder extends TypefaceBase {

    public TypefaceHolder(byte b) {
        super(b);
    }
}
