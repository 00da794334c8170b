/*
 * Creates a "DTBDecisionTableEditorDiagram" kind diagram labelled "Decision Table", gated by the
 * decisionTable flag, with an optional prefix.
 */
package icons;

public class DecisionTableDiagramAction extends DiagramCreateAction {
	
	public DecisionTableDiagramAction(boolean prefixNew) {
		super("DTBDecisionTableEditorDiagram", FeatureFlags.decisionTable, (prefixNew?"New ":"")+"Decision Table", 'D', "icons/VPUML/diagram/decisiontablediagram/NewDecisionTablePaper.png");
	}
}
