package icons;

class ApplyStyleAction extends DiagramCommand {
   final DiagramActionManager actions;

   ApplyStyleAction(DiagramActionManager var1, boolean var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      // The style is applied only when the active diagram passes isAllowModifyForLocked.
      if (this.actions.editor.getActiveDiagram().isAllowModifyForLocked()) {
         this.actions.editor.applyStyle();
      }

   }
}
