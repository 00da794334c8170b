package icons;

class ArrangeAlignAction extends LayoutCommand {
   final DiagramActionManager actions;

   ArrangeAlignAction(DiagramActionManager var1, String var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      SelectionHandler var1 = this.actions.editor.getSelectionHandler();
      // Alignment and tracking happen only when the selection's diagram passes
      // isAllowModifyForLocked.
      if (var1.getDiagram().isAllowModifyForLocked()) {
         var1.arrangeAlign();
         AppContext2.getInstance().getUsageTracker().trackLayout("c31");
      }

   }
}
