/*
 * Callback that places one stored node with the PlacementHelper it receives and returns
 * UnitValue.INSTANCE. Kind chooses the call: 0 and 5 use place, 3 uses placeDefault, and 1, 2, 4
 * and every other value use placeRelative, with all offsets at (0, 0).
 */
package unnamed;

public final class SequenceOperator implements FloatCallback {
    public final byte kind;
    public final PlaceableNode placeable;

    /**
     * Kind is fixed at construction, so a given instance always places its node the same way.
     */
    public SequenceOperator(PlaceableNode node, byte b) {
        this.kind = b;
        this.placeable = node;
    }

    @Override // unnamed.FloatCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementHelper.place((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlacementHelper.placeRelative((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                PlacementHelper.placeRelative((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 3:
                PlacementHelper.placeDefault((PlacementHelper) obj, this.placeable);
                return UnitValue.INSTANCE;
            case 4:
                PlacementHelper.placeRelative((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 5:
                PlacementHelper.place((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlacementHelper.placeRelative((PlacementHelper) obj, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
