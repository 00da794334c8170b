/*
 * View command that reapplies FullScreenHelper to the editor frame with its window state. It is
 * enabled only when the inherited check passes and the window is in full screen.
 */
package icons;

class ToggleRibbonAction extends ViewCommand {
   final DiagramActionManager actions;

   ToggleRibbonAction(DiagramActionManager actions, boolean refresh, int mode) {
      super(actions, refresh, mode);
      this.actions = actions;
   }

   public boolean isEnabled() {
      return super.isEnabled() && this.actions.editor.getWindowState().isFullScreen();
   }

   protected void doPerform() {
      FullScreenHelper.apply(this.actions.editor.getFrame(), this.actions.editor.getWindowState());
   }
}
