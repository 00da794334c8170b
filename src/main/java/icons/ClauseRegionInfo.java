/*
 * A plain mutable holder with no checks; each id is null until it is set.
 */
package icons;

/**
 * Where one clause of a choice (a conditional node) is shown on its shape: the ids of the regions
 * holding the clause's test and body, and the id of the clause's model element. The else clause
 * has no test region.
 */
public class ClauseRegionInfo {
	/**
	 * Null for an else clause, so readers cannot assume that every clause has a test region.
	 */
	private String testRegionId;
	private String bodyRegionId;
	/**
	 * Links the regions back to the clause element they show.
	 */
	private String clauseModelId;

	public String getTestRegionId() {
		return testRegionId;
	}

	public void setTestRegionId(String testRegionId) {
		this.testRegionId = testRegionId;
	}

	public String getBodyRegionId() {
		return bodyRegionId;
	}

	public void setBodyRegionId(String bodyRegionId) {
		this.bodyRegionId = bodyRegionId;
	}

	public String getClauseModelId() {
		return clauseModelId;
	}

	public void setClauseModelId(String clauseModelId) {
		this.clauseModelId = clauseModelId;
	}
}
