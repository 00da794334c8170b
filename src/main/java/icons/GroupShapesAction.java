package icons;

class GroupShapesAction extends AbstractCommand {
   final DiagramActionManager actions;

   GroupShapesAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public boolean isEnabled() {
      // The diagram of the editor's active frame (editor frames hold no DiagramPanel).
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      boolean canGroup = false;
      // No diagram means disabled; perform assumes this check has held.
      if (diagram == null) {
         return false;
      } else {
         if (diagram.canGroup()) {
            canGroup = true;
         }

         return canGroup;
      }
   }

   public void perform() {
      this.actions.prepareAction();
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      if (diagram.isAllowModifyForLocked()) {
         EditSession session = EditSession.getCurrent();
         UndoItem lastUndo = session == null ? null : session.peekUndo();
         diagram.group();
         // Only a step the grouping recorded gets the name.
         if (session == null || !(session.peekUndo() instanceof NamedEdit) || session.peekUndo() == lastUndo) {
            return;
         }
         ((NamedEdit)session.peekUndo()).setName(Messages.getInstance().get("Group Shapes"));
         // Events are flushed only after the undo entry has its name.
         session.flushEvents();
      }

   }
}
