/*
 * Overrides the factory hook so TableReportFactory gets a new DecisionTableReport on each call.
 */
package icons;

/** Reads a DecisionTableDiagram element: "tableWidth" (see {@link TableReportFactory}). */
public class DecisionTableDiagramFactory extends TableReportFactory {

	@Override
	protected Condition2 createCondition() {
		return new DecisionTableReport();
	}
}
