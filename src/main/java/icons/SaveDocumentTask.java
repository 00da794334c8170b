package icons;

class SaveDocumentTask extends TreeViewCommand {
   final DiagramActionManager actions;

   SaveDocumentTask(DiagramActionManager var1, DockingTreeView var2) {
      super(var2);
      this.actions = var1;
   }

   public void perform() {
      // prepareAction always runs before the inherited perform.
      this.actions.prepareAction();
      super.perform();
   }
}
