/*
 * Editor command that flips the selected shape, passing the manager's parent component to the
 * editor.
 */
package icons;

class FlipShapeAction extends EditorCommand {
   final DiagramActionManager actions;

   FlipShapeAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      this.actions.editor.flipShape(this.actions.getParentComponent());
   }
}
