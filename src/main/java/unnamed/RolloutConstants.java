package unnamed;

public abstract class RolloutConstants {
    public static final TaskOwner UNIT_PATTERN = TaskOwner.of("", "mm", "");
}
