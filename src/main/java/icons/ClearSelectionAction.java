package icons;

class ClearSelectionAction extends EditorCommand {
   final DiagramActionManager actions;

   ClearSelectionAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void doExecute() {
      // The canvas is fetched anew from the pane on every run.
      this.actions.editor.getDiagramPane().getCanvas().clearSelection();
   }
}
