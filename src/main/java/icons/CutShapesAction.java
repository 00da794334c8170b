/*
 * Editor command that calls the editor's transferShapes with the manager's parent component and
 * false.
 */
package icons;

class CutShapesAction extends EditorCommand {
   final DiagramActionManager actions;

   CutShapesAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      this.actions.editor.transferShapes(this.actions.getParentComponent(), false);
   }
}
