package icons;

class UngroupAllShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   UngroupAllShapesAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public boolean isEnabled() {
      // The diagram of the editor's active frame (editor frames hold no DiagramPanel).
      DiagramElement3 var1 = this.actions.editor.getActiveDiagram();
      // No diagram means disabled; perform assumes this check has held.
      return var1 == null ? false : var1.canUngroupAll();
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramElement3 var2 = this.actions.editor.getActiveDiagram();
      if (var2.isAllowModifyForLocked()) {
         EditSession var3 = EditSession.getCurrent();
         UndoItem var4 = var3 == null ? null : var3.peekUndo();
         var2.ungroupAll();
         // Only a step the ungrouping recorded gets the name.
         if (var3 == null || !(var3.peekUndo() instanceof NamedEdit) || var3.peekUndo() == var4) {
            return;
         }
         ((NamedEdit)var3.peekUndo()).setName(Messages.getInstance().get("Ungroup All Shapes"));
         // Events are flushed only after the undo entry has its name.
         var3.flushEvents();
      }

   }
}
