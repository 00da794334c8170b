/*
 * Layout command that runs arrange-align on the selected shapes and then records a layout usage
 * event under c31.
 */
package icons;

class ArrangeAlignAction extends LayoutCommand {
   final DiagramActionManager actions;

   ArrangeAlignAction(DiagramActionManager actions, String layoutName) {
      super(actions, layoutName);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler selection = this.actions.editor.getSelectionHandler();
      // If the selection's diagram fails isAllowModifyForLocked, both the alignment and the usage
      // record are skipped.
      if (selection.getDiagram().isAllowModifyForLocked()) {
         selection.arrangeAlign();
         AppContext2.getInstance().getUsageTracker().trackLayout("c31");
      }

   }
}
