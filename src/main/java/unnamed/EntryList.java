/*
 * A lite message type holding optional settings, with bit 1 of flags recording that they were set,
 * and a repeated list of entries. One default instance is registered at class load and serves as
 * the source of builders and schema info.
 */
package unnamed;

import java.util.Objects;

public final class EntryList extends LiteMessage {
    private int flags;
    private Settings settings;
    private ProtoList items = ProtoArrayList.EMPTY;

    private static final EntryList DEFAULT_INSTANCE;

    static {
        EntryList defaultInstance = new EntryList();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(EntryList.class, defaultInstance);
    }

    public static EntryListBuilder newBuilder() {
        return (EntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(Entry entry) {
        ProtoList currentItems = this.items;
        // The shared empty list is immutable, so the first add swaps in a mutable copy whose
        // capacity is twice the current size; for example 5 items give capacity 10.
        if (!((AbstractProtoList) currentItems).isMutable) {
            currentItems = currentItems.mutableCopyWithCapacity(currentItems.size() << 1);
            this.items = currentItems;
        }

        currentItems.add(entry);
    }

    public final void setSettings(Settings settings) {
        Objects.requireNonNull(settings);
        this.settings = settings;
        this.flags |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Kinds are offset by 2 from MethodKinds.indexOf: 0 returns the schema info, 1 a new
        // instance and 2 a builder, while any other kind returns null.
        switch (MethodKinds.indexOf(method) - 2) {
            case 0:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Entry.class, ""});
            case 1:
                return new EntryList();
            case 2:
                return new EntryListBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
