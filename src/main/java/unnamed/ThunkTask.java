/*
 * Wraps an xw0 target as a Callable2: with kind 0, invoke calls D(null, null) on the target and
 * returns o63.a; with any other kind it returns target.m().
 */
package unnamed;

public final class ThunkTask implements Callable2 {
    // Selects which call invoke() makes on the target
    public final byte kind;
    public final xw0 target;

    @Override
    public final Object invoke() {
        byte b2 = this.kind;
        xw0 rememberedValue = this.target;
        switch (b2) {
            case 0:
                rememberedValue.D(null, null);
                return o63.a;
            case 1:
                return rememberedValue.m();
            default:
                return rememberedValue.m();
        }
    }

    public ThunkTask(xw0 composer, byte b2) {
        this.kind = b2;
        this.target = composer;
    }

    /**
     * The Scope2 argument is not stored, and kind is fixed at 0.
     */
    public ThunkTask(xw0 composer, Scope2 obj) {
        this.kind = (byte) 0;
        this.target = composer;
    }
}
