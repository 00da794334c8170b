package icons;

class FlipShapeAction extends EditorCommand {
   final DiagramActionManager actions;

   FlipShapeAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void doExecute() {
      // The parent component is fetched on each run, never cached.
      this.actions.editor.flipShape(this.actions.getParentComponent());
   }
}
