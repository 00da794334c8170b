/*
 * Editor command that rotates the selected shape, passing the manager's parent component to the
 * editor.
 */
package icons;

class RotateShapeAction extends EditorCommand {
   final DiagramActionManager actions;

   RotateShapeAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      this.actions.editor.rotateShape(this.actions.getParentComponent());
   }
}
