/*
 * Holds a type code plus two slots whose contents depend on which constructor built the object;
 * getFlagBits maps the type to a bit value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class FrameHeader {

	public FrameHeader(int id, String name, int type, ArrayList list, byte[] payload) {
		// id and name are accepted but not stored.
		this.type = (short) type;
		// Null becomes an empty list; otherwise this is a read-only view, so later changes to the
		// caller's list still show through.
		this.items = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
		this.payload = payload;
	}

	/**
	 * Stored as a short: the constructors cast their int, so 65538 becomes 2.
	 */
	public final short type;
	public final Object items;
	public final Object payload;

	public final int getFlagBits() {
		switch (this.type) {
			case 2:
				return 2048;

			case 3:
				return 512;
		}

		return 0;
	}

	public FrameHeader(KeyHolder keyHolder, ListenerRegistrationBuilder registrationBuilder, int type) {
		this.payload = keyHolder;
		this.items = registrationBuilder;
		this.type = (short) type;
	}
}
