package unnamed;

public abstract class PatternConstants {
    public static final TaskOwner EMPTY_PATTERN = TaskOwner.of("");
    public static final TaskOwner PAIR_PATTERN = TaskOwner.of("", "");
}
