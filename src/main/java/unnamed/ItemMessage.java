/*
 * Generated message holding a repeated list of ItemEntry values. A shared default instance is
 * registered at class load and serves as the prototype for newBuilder, and dispatch answers the
 * runtime's requests for schema info, new instances and builders.
 */
package unnamed;

public final class ItemMessage extends BaseGeneratedMessage {
    private static final ItemMessage DEFAULT_INSTANCE;

    static {
        ItemMessage itemMessage = new ItemMessage();
        DEFAULT_INSTANCE = itemMessage;
        BaseGeneratedMessage.registerDefaultInstance(ItemMessage.class, itemMessage);
    }

    public static ItemMessageBuilder newBuilder() {
        return (ItemMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private int bitField;
    private ProtoList items = ProtoArrayList.EMPTY;
    private ItemDetails unknownFields;

    /**
     * A list that is not mutable is replaced by a mutable copy with twice its size in capacity (a
     * 3-item list gets capacity 6) before the add. The shared empty list is never written to.
     */
    public final void addItem(ItemEntry item) {
        ProtoList protoList = this.items;
        if (!((AbstractProtoList) protoList).isMutable) {
            protoList = protoList.mutableCopyWithCapacity(protoList.size() << 1);
            this.items = protoList;
        }
        this.items.add(item);
    }

    public final void clearItems() {
        // Points back to the shared empty list instead of clearing in place, so the next add makes
        // a fresh copy.
        this.items = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int i, BaseGeneratedMessage baseGeneratedMessage) {
        // Ordinal 2 returns the message schema info, 3 a new empty message, 4 a builder seeded
        // with the default instance, and any other ordinal null.
        int ordinal = ProtoHelper.methodOrdinal(i);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new ItemMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ItemMessage();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemEntry.class, ""});
    }

    public final int getItemCount() {
        return this.items.size();
    }
}
