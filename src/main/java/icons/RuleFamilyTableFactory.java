/*
 * Makes the shared table factory produce a RuleFamilyTableReport as its condition.
 */
package icons;

/** Reads a RuleFamilyTable element: "tableWidth" (see {@link TableReportFactory}). */
public class RuleFamilyTableFactory extends TableReportFactory {

	@Override
	protected Condition2 createCondition() {
		return new RuleFamilyTableReport();
	}
}
