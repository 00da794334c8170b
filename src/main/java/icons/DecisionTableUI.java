/*
 * Mutable holder for a decision table's view data. The project is fixed at construction; title,
 * inputs and the two row arrays are null until their setters run. Arrays are stored and returned
 * as given, without copying, so changes a caller makes to them show through.
 */
package icons;

/**
 * A decision table as plug-ins read it: its title, its inputs (the rule columns) and its
 * condition and action rows, each with one cell per input.
 */
public class DecisionTableUI {

   /**
    * Fixed for the holder's lifetime; there is no setter.
    */
   private final Project project;
   private String title;
   /**
    * One entry per rule column; the cells of each row follow this order.
    */
   private DecisionInput[] inputs;
   private DecisionRule[] conditionRules;
   private DecisionRule[] actionRules;

   public DecisionTableUI(Project project) {
      this.project = project;
   }

   /** The project the table belongs to. */
   public Project getProject() {
      return project;
   }

   public String getTitle() {
      return title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public DecisionInput[] getInputs() {
      return inputs;
   }

   public void setInputs(DecisionInput[] inputs) {
      this.inputs = inputs;
   }

   public DecisionRule[] getConditionRules() {
      return conditionRules;
   }

   public void setConditionRules(DecisionRule[] conditionRules) {
      this.conditionRules = conditionRules;
   }

   public DecisionRule[] getActionRules() {
      return actionRules;
   }

   public void setActionRules(DecisionRule[] actionRules) {
      this.actionRules = actionRules;
   }
}
