/*
 * Converts an internal decision table editor diagram into the plugin API's decision table view.
 * The layout's condition rules, inputs, title and action rules are copied onto a new table view
 * bound to the project, and one rule builder serves both rule kinds. A diagram of another type, or
 * any exception, falls back to the base implementation.
 */
package icons;

import com.vp.plugin.diagram.IDTBDecisionTableEditorDiagramUIModel;
import com.vp.plugin.model.IProject;

final class DecisionTableAdapter extends DecisionTableBase {
   @Override
   public DecisionTableUI createDecisionTable(IDTBDecisionTableEditorDiagramUIModel model, IProject project) {
      try {
         Project currentProject = ((ProjectModel)project).getProject();
         DiagramElement3 diagramElement = ((ReportDiagramModel)model).getDiagramElement();
         if (diagramElement instanceof DecisionTableEditor) {
            DecisionTableLayout decisionTableLayout = DecisionTableLayout.build((DecisionTableEditor)diagramElement);
            DecisionTableUI decisionTableUI = new DecisionTableUI(currentProject);
            decisionTableUI.setConditionRules(this.buildDecisionRules(decisionTableUI, decisionTableLayout.getConditionRules()));
            decisionTableUI.setInputs(this.buildDecisionInputs(decisionTableUI, decisionTableLayout.getInputs()));
            decisionTableUI.setTitle(decisionTableLayout.getTitle());
            decisionTableUI.setActionRules(this.buildDecisionRules(decisionTableUI, decisionTableLayout.getActionRules()));
            return decisionTableUI;
         }
      } catch (Exception ex) {
         ErrorLogger.logError(ex);
      }

      return super.createDecisionTable(model, project);
   }

   /**
    * Returns null for a null spec array; otherwise one rule per spec, keeping the spec's name and
    * its values as strings.
    */
   private DecisionRule[] buildDecisionRules(DecisionTableUI table, RowSpec[] rowSpecs) {
      DecisionRule[] rules = null;
      if (rowSpecs != null) {
         rules = new DecisionRule[rowSpecs.length];
         for(int i = 0; i < rules.length; ++i) {
            String[] cells = null;
            Object[] values = rowSpecs[i].getValues();
            if (values != null) {
               // A String[] is passed on as the same array object, so the rule and the spec share
               // it.
               if (values instanceof String[]) {
                  cells = (String[])values;
               } else {
                  cells = new String[values.length];

                  // Other values are converted with String.valueOf, while null entries stay null
                  // instead of becoming "null": for {1, null, true} the cells are {"1", null,
                  // "true"}.
                  for(int j = 0; j < cells.length; ++j) {
                     if (values[j] != null) {
                        cells[j] = String.valueOf(values[j]);
                     }
                  }
               }
            }

            rules[i] = new DecisionRule(table, rowSpecs[i].getName(), cells);
         }
      }

      return rules;
   }

   /**
    * Only the column names are carried over into the inputs; a null spec array gives null.
    */
   private DecisionInput[] buildDecisionInputs(DecisionTableUI table, ColumnSpec[] columnSpecs) {
      DecisionInput[] inputs = null;
      if (columnSpecs != null) {
         inputs = new DecisionInput[columnSpecs.length];
         for(int i = 0; i < inputs.length; ++i) {
            inputs[i] = new DecisionInput(columnSpecs[i].getName());
         }
      }

      return inputs;
   }
}
