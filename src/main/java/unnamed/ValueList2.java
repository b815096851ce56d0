/*
 * Collects the results of a list of futures into slots that match their input order, then
 * publishes them as one unmodifiable list once all complete.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueList2 extends AbstractValueHolder {
    @Override
    public final void releaseResources(int reason) {
        // After release, values is null, so later results and completion are ignored.
        futures = null;
        values = null;
    }

    @Override
    public final void collectOneValue(int index, Object obj) {
        List list = values;
        if (list != null) {
            // Uses set rather than add, so each result lands at its future's index whatever the
            // completion order. This relies on the null slots created in the constructor.
            list.set(index, new ValueWrapper(obj));
        }
    }

    @Override
    public final void handleAllCompleted() {
        List list = values;
        if (list != null) {
            int size = list.size();
            Preconditions.checkNonnegative(size, "initialArraySize");
            ArrayList arrayList = new ArrayList(size);
            for (ValueWrapper wrapper : (List<ValueWrapper>) list) {
                // A slot that was never filled becomes a null element.
                arrayList.add(wrapper != null ? wrapper.value : null);
            }
            set(Collections.unmodifiableList(arrayList));
        }
    }

    public List values;

    public ValueList2(ImmutableList futures, boolean allMustSucceed) {
        super(futures, allMustSucceed, true);

        List list;

        if (futures.isEmpty()) {
            list = Collections.emptyList();
        } else {
            int size = futures.size();
            Preconditions.checkNonnegative(size, "initialArraySize");
            list = new ArrayList(size);
        }
        // one empty slot per input, filled as each value arrives
        for (int i = 0; i < futures.size(); i++) {
            list.add(null);
        }
        values = list;

        init();
    }
}
