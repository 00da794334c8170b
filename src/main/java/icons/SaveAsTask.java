/*
 * Calls the manager's prepareAction and then runs the inherited CallbacksCommand behaviour built
 * on the given host.
 */
package icons;

class SaveAsTask extends CallbacksCommand {
   final DiagramActionManager actions;

   SaveAsTask(DiagramActionManager actions, DockingCallbacks host) {
      super(host);
      this.actions = actions;
   }

   public void perform() {
      this.actions.prepareAction();
      super.perform();
   }
}
