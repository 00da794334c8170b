/*
 * Maps element ids to validation rules, keeping registration order.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The validation rules made for the elements of a read file, by the XML id of each element, so
 * that a rule can consult the rule of another element (such as its parent).
 */
public class RuleCollector {
	private final Map<String, ValidationRule> rules = new LinkedHashMap<String, ValidationRule>();

	public void register(String id, ValidationRule rule) {
		// Registering an id again replaces its rule but keeps the id's first position in the
		// order.
		rules.put(id, rule);
	}

	/** The rule of the element with the id, or null. */
	public ValidationRule findRule(String id) {
		return rules.get(id);
	}

	/** Every rule, in the order registered. */
	public ValidationRule[] getRules() {
		// Returns a new array on every call, so callers may change it freely.
		return rules.values().toArray(new ValidationRule[rules.size()]);
	}
}
