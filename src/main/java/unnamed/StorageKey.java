/*
 * Immutable pair of a long id and an int event type used as a value key: two keys are equal when
 * both fields match, the hash mixes both, and toString prints OnDeviceStorageKey{id=…,
 * eventType=…}.
 */
package unnamed;

public final class StorageKey {
	public final long id;
	public final int eventType;

	public StorageKey(long id, int eventType) {
		this.id = id;
		this.eventType = eventType;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof StorageKey) {
			StorageKey other = (StorageKey) o;
			if (id == other.id && eventType == other.eventType) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		long id = this.id;
		// The id's high and low halves are XORed into 32 bits, then mixed with the constant, the
		// multiplier 1000003 and eventType.
		return ((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ eventType;
	}

	@Override
	public final String toString() {
		long id = this.id;
		int length = String.valueOf(id).length();
		int eventType = this.eventType;
		// 34 is the length of the two fixed labels, 22 + 12, and the + 1 below is for the closing
		// brace.
		int capacity = length + 34 + String.valueOf(eventType).length();
		StringBuilder builder = new StringBuilder(capacity + 1);
		StringBuilders.appendLong(builder, "OnDeviceStorageKey{id=", id, ", eventType=");
		return StringBuilders.appendAndBuild(builder, eventType, "}");
	}
}
