/*
 * Collects item rules in the order they were added and hands them out as an array.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions of an element loop: an element is listed only when it meets all of them.
 */
public class RuleSet {

	private final List<ItemRule> rules = new ArrayList<ItemRule>();

	public void addRule(ItemRule rule) {
		rules.add(rule);
	}

	/** The rules, or null when there are none. */
	public ItemRule[] getRules() {
		// Callers must check for null rather than an empty array; otherwise they get a new array
		// in insertion order.
		return rules.isEmpty() ? null : rules.toArray(new ItemRule[rules.size()]);
	}
}
