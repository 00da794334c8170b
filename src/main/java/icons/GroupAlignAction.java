package icons;

class GroupAlignAction extends LayoutCommand {
   final DiagramActionManager actions;

   GroupAlignAction(DiagramActionManager var1, String var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      SelectionHandler var1 = this.actions.editor.getSelectionHandler();
      if (var1.getDiagram().isAllowModifyForLocked()) {
         // Group alignment and tracking happen only when the selection's diagram passes
         // isAllowModifyForLocked.
         var1.groupAlign();
         AppContext2.getInstance().getUsageTracker().trackLayout("c26");
      }

   }
}
