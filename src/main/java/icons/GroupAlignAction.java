/*
 * Layout command that group-aligns the selected shapes and then records a layout usage event under
 * c26.
 */
package icons;

class GroupAlignAction extends LayoutCommand {
   final DiagramActionManager actions;

   GroupAlignAction(DiagramActionManager actions, String layoutName) {
      super(actions, layoutName);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler selectionHandler = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the group alignment and the usage
      // record.
      if (selectionHandler.getDiagram().isAllowModifyForLocked()) {
         selectionHandler.groupAlign();
         AppContext2.getInstance().getUsageTracker().trackLayout("c26");
      }

   }
}
