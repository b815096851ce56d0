/*
 * Immutable holder of three booleans, copied field by field and unchanged from either a builder or
 * a data object.
 */
package unnamed;

public final class FlagSet {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagSet(FlagSetBuilder builder) {
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
        this.thirdFlag = builder.thirdFlag;
    }

    public FlagSet(FlagSetData data) {
        this.firstFlag = data.firstFlag;
        this.secondFlag = data.secondFlag;
        this.thirdFlag = data.thirdFlag;
    }
}
