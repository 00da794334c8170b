package icons;

class GroupShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   GroupShapesAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public boolean isEnabled() {
      DiagramPanel var1 = this.actions.editor.getDiagramPane().getCanvas().getPanel();
      boolean var2 = false;
      // No panel means disabled; perform assumes this check has held.
      if (var1 == null) {
         return false;
      } else {
         DiagramElement3 var3 = var1.getDiagramElement();
         if (var3.canGroup()) {
            var2 = true;
         }

         return var2;
      }
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramPanel var1 = this.actions.editor.getDiagramPane().getCanvas().getPanel();
      DiagramElement3 var2 = var1.getDiagramElement();
      if (var2.isAllowModifyForLocked()) {
         var2.group();
         EditSession var3 = EditSession.getCurrent();
         ((NamedEdit)var3.peekUndo()).setName(Messages.getInstance().get("Group Shapes"));
         // Events are flushed only after the undo entry has its name.
         var3.flushEvents();
      }

   }
}
