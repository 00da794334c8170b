/*
 * Calls the manager's prepareAction and then runs the inherited TreeViewCommand behaviour built on
 * the given docking tree view.
 */
package icons;

class SaveDocumentTask extends TreeViewCommand {
   final DiagramActionManager actions;

   SaveDocumentTask(DiagramActionManager actions, DockingTreeView view) {
      super(view);
      this.actions = actions;
   }

   public void perform() {
      this.actions.prepareAction();
      super.perform();
   }
}
