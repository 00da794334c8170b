package icons;

class UngroupAllShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   UngroupAllShapesAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public boolean isEnabled() {
      // The diagram of the editor's active frame (editor frames hold no DiagramPanel).
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      // No diagram means disabled; perform assumes this check has held.
      return diagram == null ? false : diagram.canUngroupAll();
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      if (diagram.isAllowModifyForLocked()) {
         EditSession session = EditSession.getCurrent();
         UndoItem previousUndo = session == null ? null : session.peekUndo();
         diagram.ungroupAll();
         // Only a step the ungrouping recorded gets the name.
         if (session == null || !(session.peekUndo() instanceof NamedEdit) || session.peekUndo() == previousUndo) {
            return;
         }
         ((NamedEdit)session.peekUndo()).setName(Messages.getInstance().get("Ungroup All Shapes"));
         // Events are flushed only after the undo entry has its name.
         session.flushEvents();
      }

   }
}
