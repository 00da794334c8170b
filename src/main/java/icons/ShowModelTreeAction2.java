/*
 * View command that asks the editor's model tree to select for the parent component, and shows
 * ModelTreeView only when that select call returns true.
 */
package icons;

class ShowModelTreeAction2 extends ViewCommand {
   final DiagramActionManager actions;

   ShowModelTreeAction2(DiagramActionManager actions, boolean refresh, int mode) {
      super(actions, refresh, mode);
      this.actions = actions;
   }

   protected void doPerform() {
      if (this.actions.editor.getModelTree().select(this.actions.getParentComponent())) {
         this.actions.viewManager.showView("ModelTreeView");
      }

   }
}
