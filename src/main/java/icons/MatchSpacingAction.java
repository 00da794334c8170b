/*
 * Layout command that matches the spacing between the selected shapes and then records a layout
 * usage event under c29.
 */
package icons;

class MatchSpacingAction extends LayoutCommand {
   final DiagramActionManager actions;

   MatchSpacingAction(DiagramActionManager actions, String layoutName) {
      super(actions, layoutName);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler selection = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the spacing change and the usage
      // record.
      if (selection.getDiagram().isAllowModifyForLocked()) {
         selection.matchSpacing();
         AppContext2.getInstance().getUsageTracker().trackLayout("c29");
      }

   }
}
