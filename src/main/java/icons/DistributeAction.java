/*
 * Layout command that distributes the selected shapes and then records a layout usage event under
 * c27.
 */
package icons;

class DistributeAction extends LayoutCommand {
   final DiagramActionManager actions;

   DistributeAction(DiagramActionManager actions, String layoutName) {
      super(actions, layoutName);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler selection = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the distribution and the usage
      // record.
      if (selection.getDiagram().isAllowModifyForLocked()) {
         selection.distribute();
         AppContext2.getInstance().getUsageTracker().trackLayout("c27");
      }

   }
}
