/*
 * Layout command that matches the sizes of the selected shapes and then records a layout usage
 * event under c28.
 */
package icons;

class MatchSizeAction extends LayoutCommand {
   final DiagramActionManager actions;

   MatchSizeAction(DiagramActionManager actions, String layoutName) {
      super(actions, layoutName);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler handler = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the resize and the usage record.
      if (handler.getDiagram().isAllowModifyForLocked()) {
         handler.matchSize();
         AppContext2.getInstance().getUsageTracker().trackLayout("c28");
      }

   }
}
