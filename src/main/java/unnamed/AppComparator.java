/*
 * Kind 11 compares AppItem.name with String.CASE_INSENSITIVE_ORDER, so "camera" and "Camera"
 * compare equal and "apple" sorts before "Banana". Every other kind throws, and a null name throws
 * as well.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the allowed-apps list; kind 11 sorts the apps by name without regard to case.
 */
public final class AppComparator implements Comparator<AppItem> {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(AppItem first, AppItem second) {
        switch (kind) {
            case 11:
                return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
            default:
                throw new IllegalStateException("AppComparator kind " + kind);
        }
    }
}
