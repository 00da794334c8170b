/*
 * A registry that maps ids to checkers. register ignores null checkers and checkers without an id,
 * and findChecker returns null for a null id without a lookup.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The condition checkers of one report template, by id. A ValueConditionChecker element of the
 * template registers its checker here; conditions name a checker by its id (e.g. the
 * valueConditionCheckerId of {@link ModelElementFilter}).
 */
public class ConditionCheckers {

	/**
	 * A LinkedHashMap keeps the order of first registration; replacing a checker keeps its
	 * original position.
	 */
	private final Map<String, ConditionChecker> checkers = new LinkedHashMap<String, ConditionChecker>();

	/** Registers the checker under its id; a later checker of the same id replaces the earlier one. */
	public void register(ConditionChecker checker) {
		if (checker != null && checker.getId() != null) {
			checkers.put(checker.getId(), checker);
		}
	}

	/** The checker registered under id, or null when there is none. */
	public ConditionChecker findChecker(String id) {
		return id == null ? null : checkers.get(id);
	}
}
