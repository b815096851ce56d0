/*
 * Key pairing a list of entries with a SolidColorBrush; two instances are equal only when both are
 * exactly this class with an equal brush and an equal list.
 */
package unnamed;

import java.util.ArrayList;

public final class ListKey extends BrushBase {

	public final ArrayList entries;
	public final SolidColorBrush key;

	public ListKey(ArrayList entries, SolidColorBrush key) {
		this.entries = entries;
		this.key = key;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				final Class<ListKey> expected = ListKey.class;
				final Class<?> actual = other.getClass();
				if (!expected.equals(actual)) {
					return false;
				}
				final ListKey that = (ListKey) other;
				return ((SolidColorBrush)this.key).equals(that.key)
						&& ((ArrayList) this.entries).equals(that.entries);
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Only the list hash and key.value vary the result; every other term is a fixed constant.
		final int hash = this.entries.hashCode() * 31;
		// 1065353216 is the hash of 1.0f
		return (((((((Long.hashCode(this.key.value) + hash) * 31 + 1065353216) * 961 + 1065353216) * 31 + 1065353216) * 961 + 2) * 31
				+ 1065353216) * 961 + 1065353216) * 961;
	}
}
