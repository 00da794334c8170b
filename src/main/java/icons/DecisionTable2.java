/*
 * Registers the kind under the same id "DTBDecisionTableEditorDiagram" that DecisionTableEditor
 * uses, together with its label and toolbar icon path.
 */
package icons;

/**
 * The Decision Table kind, offered on the "New Diagram" toolbar.
 */
public class DecisionTable2 extends DiagramTypeBase {

    public DecisionTable2() {
        super("DTBDecisionTableEditorDiagram", "Decision Table", "icons/VPUML/diagram/decisiontablediagram/NewDecisionTablePaper.png");
    }
}
