package unnamed;

public abstract class Defaults {
    public static final HashTable DEFAULT_INSTANCE = new HashTable(0);
}
