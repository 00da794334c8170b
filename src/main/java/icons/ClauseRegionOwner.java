/*
 * Keeps the else region apart from the array of alternatives, so an absent else clause is a null
 * rather than a slot in the array.
 */
package icons;

/**
 * A shape that shows the clauses of a choice in regions: one per alternative, and an optional
 * else region.
 */
public interface ClauseRegionOwner {
	/** The regions of the alternatives, or null when there are none. */
	ClauseRegionInfo[] getClauseRegions();

	void setClauseRegions(ClauseRegionInfo[] clauseRegions);

	/** The else region, or null when the choice has no else clause. */
	ClauseRegionInfo getElseClauseRegion();

	void setElseClauseRegion(ClauseRegionInfo elseClauseRegion);
}
