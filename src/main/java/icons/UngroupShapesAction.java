package icons;

class UngroupShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   UngroupShapesAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public boolean isEnabled() {
      DiagramPanel var1 = this.actions.editor.getDiagramPane().getCanvas().getPanel();
      // No panel means disabled; perform assumes this check has held.
      return var1 == null ? false : var1.getDiagramElement().canUngroup();
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramPanel var1 = this.actions.editor.getDiagramPane().getCanvas().getPanel();
      DiagramElement3 var2 = var1.getDiagramElement();
      if (var2.isAllowModifyForLocked()) {
         var2.ungroup();
         EditSession var3 = EditSession.getCurrent();
         ((NamedEdit)var3.peekUndo()).setName(Messages.getInstance().get("Ungroup Shapes"));
         // Flushing comes after the undo entry is named.
         var3.flushEvents();
      }

   }
}
