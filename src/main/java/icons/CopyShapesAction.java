package icons;

class CopyShapesAction extends EditorCommand {
   final DiagramActionManager actions;

   CopyShapesAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   /**
    * The parent component is fetched on each run, never cached.
    */
   protected void doExecute() {
      this.actions.editor.copyShapes(this.actions.getParentComponent());
   }
}
