/*
 * Base reader that turns a decision table diagram's UI model and its project into a
 * DecisionTableUI. This version returns null for every diagram, and subclasses override
 * createDecisionTable.
 */
package icons;

import com.vp.plugin.diagram.IDTBDecisionTableEditorDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Gives plug-ins the decision table of a decision table diagram as a {@link DecisionTableUI}.
 * Subclasses read the tables of the diagrams they know; this base knows none.
 */
abstract class DecisionTableBase {

   /** The table of the diagram, or null when the diagram holds no decision table this reader knows. */
   public DecisionTableUI createDecisionTable(IDTBDecisionTableEditorDiagramUIModel model, IProject project) {
      return null;
   }
}
