// Stand-in for androidx.core.view.WindowInsetsCompat snapshots (Insets pairs) of a window-insets animation tracker as the recovered sources call it.
package unnamed;

import androidx.core.graphics.Insets;

public class InsetSnapshot {
    public final Insets first;
    public final Insets second;

    public InsetSnapshot(Insets first, Insets second) {
        this.first = first;
        this.second = second;
    }

    public static InsetSnapshot combine(Insets first, Insets second) {
        return new InsetSnapshot(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InsetSnapshot)) {
            return false;
        }
        InsetSnapshot snapshot = (InsetSnapshot) other;
        return first.equals(snapshot.first) && second.equals(snapshot.second);
    }

    @Override
    public int hashCode() {
        return first.hashCode() * 31 + second.hashCode();
    }
}
