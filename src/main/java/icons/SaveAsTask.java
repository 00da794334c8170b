package icons;

class SaveAsTask extends CallbacksCommand {
   final DiagramActionManager actions;

   SaveAsTask(DiagramActionManager var1, DockingCallbacks var2) {
      super(var2);
      this.actions = var1;
   }

   public void perform() {
      // prepareAction always runs before the inherited perform.
      this.actions.prepareAction();
      super.perform();
   }
}
