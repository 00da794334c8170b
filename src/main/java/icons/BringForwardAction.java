/*
 * Shape-order command that moves the selection forward one step and records an order usage event
 * under c20.
 */
package icons;

class BringForwardAction extends ShapeOrderCommand {
   final DiagramActionManager actions;

   BringForwardAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler handler = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the reorder and the usage record.
      if (handler.getDiagram().isAllowModifyForLocked()) {
         handler.bringForward();
         AppContext2.getInstance().getUsageTracker().trackOrder("c20");
      }

   }
}
