package icons;

class BringForwardAction extends ShapeOrderCommand {
   final DiagramActionManager actions;

   BringForwardAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void execute() {
      SelectionHandler var1 = this.actions.editor.getSelectionHandler();
      // Reordering and tracking happen only when the selection's diagram passes
      // isAllowModifyForLocked.
      if (var1.getDiagram().isAllowModifyForLocked()) {
         var1.bringForward();
         AppContext2.getInstance().getUsageTracker().trackOrder("c20");
      }

   }
}
