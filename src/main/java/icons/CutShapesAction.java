package icons;

class CutShapesAction extends EditorCommand {
   final DiagramActionManager actions;

   CutShapesAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void doExecute() {
      // Passing false is what separates this from ShowShapeToolbarAction's transfer.
      this.actions.editor.transferShapes(this.actions.getParentComponent(), false);
   }
}
