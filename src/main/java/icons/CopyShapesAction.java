/*
 * Editor command that copies the selected shapes, passing the manager's parent component to the
 * editor.
 */
package icons;

class CopyShapesAction extends EditorCommand {
   final DiagramActionManager actions;

   CopyShapesAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      this.actions.editor.copyShapes(this.actions.getParentComponent());
   }
}
