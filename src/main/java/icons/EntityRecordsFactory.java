/*
 * Supplies EntityRecordsTable as the condition this factory creates; everything else comes from
 * TableReportFactory.
 */
package icons;

/** Reads an EntityRecords element: "tableWidth" (see {@link TableReportFactory}). */
public class EntityRecordsFactory extends TableReportFactory {

	@Override
	protected Condition2 createCondition() {
		return new EntityRecordsTable();
	}
}
