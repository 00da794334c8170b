/*
 * Shape-order command that moves the selection back one step and records an order usage event
 * under c15.
 */
package icons;

class SendBackwardAction extends ShapeOrderCommand {
   final DiagramActionManager actions;

   SendBackwardAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void execute() {
      SelectionHandler selection = this.actions.editor.getSelectionHandler();
      // A diagram that fails isAllowModifyForLocked skips both the reorder and the usage record.
      if (selection.getDiagram().isAllowModifyForLocked()) {
         selection.sendBackward();
         AppContext2.getInstance().getUsageTracker().trackOrder("c15");
      }

   }
}
