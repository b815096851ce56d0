/*
 * Groups items by key or resolves a data-store file, depending on the byte `kind` passed in with
 * the target. Kind 0 treats the target as an `ItemGroup` and builds a `GroupedItems` table in
 * which keys shared by several items map to a list. Any other kind treats the target as a
 * `Context` and returns the file "ad_quality_data.pb". Both branches cast without checking, so the
 * target's type must match the kind.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class AdQualityDataSupplier implements Callable2 {
    public final byte kind;
    public final Object target;

    public AdQualityDataSupplier(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Group the items by key; items sharing a key are collected into a list.
                ArrayList items = ((ItemGroup) target).items;
                int size = items.size();
                MutableHashTable table = new MutableHashTable(size);
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    KeyedItem item = (KeyedItem) items.get(index);
                    Object value = item;
                    int id = item.key;
                    // The key is the bare int id when the tag is null and an id-plus-tag composite
                    // otherwise, so two items with the same id but different tags fall into
                    // separate groups.
                    Object key = item.tag != null ? new CompositeKey(id, item.tag) : id;
                    int slot = table.findSlot(key);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : table.values[slot];
                    // The first item for a key is stored bare, and a second one turns the entry
                    // into a two-element list. Later items append to that list. Example: three
                    // items with key 5 give a, then [a, b], then [a, b, c].
                    if (existing != null) {
                        if (existing instanceof ObjectList) {
                            ObjectList list = (ObjectList) existing;
                            list.add(value);
                            value = list;
                        } else {
                            ObjectList list = new ObjectList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    if (absent) {
                        // A negative slot encodes the insertion index as its complement.
                        table.keys[~slot] = key;
                        table.values[~slot] = value;
                    } else {
                        table.values[slot] = value;
                    }
                }
                return new GroupedItems(table);
            }
            default:
                return DataStoreFiles.fileFor((Context) target, "ad_quality_data.pb");
        }
    }
}
