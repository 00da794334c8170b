package icons;

class ShowModelTreeAction2 extends ViewCommand {
   final DiagramActionManager actions;

   ShowModelTreeAction2(DiagramActionManager var1, boolean var2, int var3) {
      super(var1, var2, var3);
      this.actions = var1;
   }

   protected void doPerform() {
      // The view is shown only when selecting in the model tree succeeds.
      if (this.actions.editor.getModelTree().select(this.actions.getParentComponent())) {
         this.actions.viewManager.showView("ModelTreeView");
      }

   }
}
