package icons;

class MatchSpacingAction extends LayoutCommand {
   final DiagramActionManager actions;

   MatchSpacingAction(DiagramActionManager var1, String var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      SelectionHandler var1 = this.actions.editor.getSelectionHandler();
      if (var1.getDiagram().isAllowModifyForLocked()) {
         // Spacing and tracking happen only when the selection's diagram passes
         // isAllowModifyForLocked.
         var1.matchSpacing();
         AppContext2.getInstance().getUsageTracker().trackLayout("c29");
      }

   }
}
