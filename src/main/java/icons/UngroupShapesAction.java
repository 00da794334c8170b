package icons;

class UngroupShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   UngroupShapesAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public boolean isEnabled() {
      // The diagram of the editor's active frame (editor frames hold no DiagramPanel).
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      // No diagram means disabled; perform assumes this check has held.
      return diagram == null ? false : diagram.canUngroup();
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      if (diagram.isAllowModifyForLocked()) {
         EditSession session = EditSession.getCurrent();
         UndoItem lastUndo = session == null ? null : session.peekUndo();
         diagram.ungroup();
         // Only a step the ungrouping recorded gets the name.
         if (session == null || !(session.peekUndo() instanceof NamedEdit) || session.peekUndo() == lastUndo) {
            return;
         }
         ((NamedEdit)session.peekUndo()).setName(Messages.getInstance().get("Ungroup Shapes"));
         // Flushing comes after the undo entry is named.
         session.flushEvents();
      }

   }
}
