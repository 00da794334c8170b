/*
 * Editor command that clears the selection on the canvas of the editor's current diagram pane.
 */
package icons;

class ClearSelectionAction extends EditorCommand {
   final DiagramActionManager actions;

   ClearSelectionAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      this.actions.editor.getDiagramPane().getCanvas().clearSelection();
   }
}
