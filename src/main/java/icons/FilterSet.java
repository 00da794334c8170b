/*
 * Ordered list of stereotype rules, looked up by first match.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The stereotype rules of an element loop: which stereotyped elements it lists.
 */
public class FilterSet {

	private final List<FilterRule> rules = new ArrayList<FilterRule>();

	public void addRule(FilterRule rule) {
		rules.add(rule);
	}

	public FilterRule[] getRules() {
		// Returns a new array, so changing it doesn't change the set.
		return rules.toArray(new FilterRule[rules.size()]);
	}

	/** The first rule for the stereotype on the base type, or null. */
	public FilterRule findRule(String stereotypeName, String baseType) {
		// Add order decides: an earlier rule with no base type wins over a later rule for a
		// specific type.
		for (FilterRule rule : rules) {
			if (rule.matches(stereotypeName, baseType)) {
				return rule;
			}
		}
		return null;
	}
}
