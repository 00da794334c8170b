package icons;

class RotateShapeAction extends EditorCommand {
   final DiagramActionManager actions;

   RotateShapeAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void doExecute() {
      // The parent component is fetched on each run, never cached.
      this.actions.editor.rotateShape(this.actions.getParentComponent());
   }
}
