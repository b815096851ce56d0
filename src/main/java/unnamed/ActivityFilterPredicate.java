/*
 * Tests whether any matcher in a MatcherSet accepts a value. In mode 0 the value is an Activity
 * checked with matchesActivity; in every other mode it is an Intent checked with matchesIntent.
 * The search stops at the first match.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.reflection.Predicate2;

import java.util.Collection;
import java.util.Iterator;

public final class ActivityFilterPredicate implements Predicate2 {
	public final byte mode;
	public final MatcherSet filters;

	public ActivityFilterPredicate(MatcherSet filters, byte mode) {
		this.mode = mode;
		this.filters = filters;
	}

	@Override
	public final boolean test(Object obj) {
		byte mode = this.mode;
		MatcherSet filters = this.filters;

		switch (mode) {

			case 0:
				Activity act = (Activity) obj;
				// getClass() throws NullPointerException when obj is null, so a null argument
				// fails before any matcher is read.
				act.getClass();

				Iterable iterable = (Iterable) filters.matchers;
				// An empty collection gives false, the same answer the loop would reach.
				if(iterable instanceof Collection && ((Collection) iterable).isEmpty()) return false;
				Iterator iterator = iterable.iterator();
				while (iterator.hasNext()) {
					if (((ActivityMatcher) iterator.next()).matchesActivity(act)) return true;
				}
				break;

			default:
				Intent intent = (Intent) obj;
				intent.getClass();

				Iterable iterable2 = (Iterable) filters.matchers;
				if(iterable2 instanceof Collection && ((Collection) iterable2).isEmpty()) return false;
				Iterator iterator2 = iterable2.iterator();
				while (iterator2.hasNext()) {
					if (((ActivityMatcher) iterator2.next()).matchesIntent(intent)) return true;
				}
		}
		return false;
	}
}
