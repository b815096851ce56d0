/*
 * Message type with one repeated field, values, backed by a ValueList that starts as the shared
 * empty list. Its default instance is built and registered in the static block, and newBuilder and
 * dispatch work from it. addAllValues appends a batch to a message's list. It first swaps an
 * immutable list for a mutable copy and grows capacity, and it undoes its own additions if it
 * meets a null element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProtoList extends ProtoMessage4 {
    private static final ProtoList DEFAULT_INSTANCE;
    private ValueList values;

    static {
        ProtoList defaultInstance = new ProtoList();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage4.registerDefault(ProtoList.class, defaultInstance);
    }

    public ProtoList() {
        this.values = ProtoArrayList.EMPTY;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static void addAllValues(ProtoList list, ArrayList elements) {
        ValueList currentList = list.values;
        if (!((MutabilityFlag) currentList).mutable) {
            // The copy gets twice the current size as its capacity, so an empty list gives
            // capacity 0.
            int newCapacity = currentList.size() << 1;
            ValueList newList = currentList.mutableCopyWithCapacity(newCapacity);
            list.values = newList;
            currentList = newList;
        }

        int cursor = elements.size();

        if (currentList instanceof ArrayList) {
            ((ArrayList)currentList).ensureCapacity(currentList.size() + cursor);
        } else if (currentList instanceof ProtoArrayList) {
            ProtoArrayList protoArrayList = (ProtoArrayList)currentList;

            // Capacity is grown once up front for the whole batch instead of once per element.
            int requiredCapacity = protoArrayList.size + cursor;
            Object[] elementData = protoArrayList.elements;
            int oldCapacity = elementData.length;

            if (requiredCapacity > oldCapacity) {
                // An empty backing array jumps to at least 10 slots: needing 3 gives 10, and
                // needing 15 gives 15.
                if (oldCapacity == 0) {
                    int defaultCapacity = 10;
                    if (defaultCapacity < requiredCapacity) {
                        defaultCapacity = requiredCapacity;
                    }

                    protoArrayList.elements = new Object[defaultCapacity];
                } else {
                    // Otherwise capacity is stepped through ByteColor.grow until it covers the
                    // need, and the elements are copied once.
                    while (oldCapacity < requiredCapacity) {
                        oldCapacity = ByteColor.grow(oldCapacity, 3, 2, 1, 10);
                    }

                    protoArrayList.elements = Arrays.copyOf(elementData, oldCapacity);
                }
            }
        }

        // listStart marks where this batch begins, for the rollback below.
        int listStart = currentList.size();
        int elementsSize = elements.size();
        int i = 0;

        while (i < elementsSize) {
            Object element = elements.get(i);
            if (element == null) {
                // Equals the null's index in elements, because each earlier element added one
                // entry: [a, null] reports index 1.
                int addedCount = currentList.size() - listStart;
                StringBuilder builder = new StringBuilder(81);
                builder.append("Element at index ");
                builder.append(addedCount);
                builder.append(" is null.");
                String errorMessage = builder.toString();

                // roll back the elements added so far
                for (int k = currentList.size(); k-- > listStart;) {
                    currentList.remove(k);
                }

                ErrorReporter.reportNull(errorMessage);
                return;
            }

            currentList.add(element);
            i++;
        }
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Method codes are shifted down by one. Code 1 returns 1, and codes 3 to 6 return the
        // message info, a new instance, a builder and the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", MessageClass.class};
                ProtoList defaultInstance = ProtoList.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoList();
            case 4:
                return new ProtoBuilder(ProtoList.DEFAULT_INSTANCE);
            case 5:
                return ProtoList.DEFAULT_INSTANCE;
        }

        // Code 2 and any code outside 1 to 6 end here, where throw null raises a
        // NullPointerException.
        throw null;
    }
}
