/*
 * Wraps a topic list whose equality ignores order while still requiring equal sizes.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicSet {
    public final List topics;

    public TopicSet(List topics) {
        topics.getClass();
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof TopicSet)) return false;
            // Equal sizes and equal distinct elements are enough, so [a, a, b] equals [a, b, b]:
            // both have size 3 and the set {a, b}.
            return topics.size() == ((TopicSet) object).topics.size()
                    && new HashSet(topics).equals(new HashSet(((TopicSet) object).topics));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the distinct elements keeps the hash consistent with equals.
        return Objects.hash(new HashSet(topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + topics;
    }
}
