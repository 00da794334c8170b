package icons;

class ToggleRibbonAction extends ViewCommand {
   final DiagramActionManager actions;

   ToggleRibbonAction(DiagramActionManager var1, boolean var2, int var3) {
      super(var1, var2, var3);
      this.actions = var1;
   }

   public boolean isEnabled() {
      // Needs full screen on top of the inherited enabled check.
      return super.isEnabled() && this.actions.editor.getWindowState().isFullScreen();
   }

   protected void doPerform() {
      // Reapplies the frame from the current window state.
      FullScreenHelper.apply(this.actions.editor.getFrame(), this.actions.editor.getWindowState());
   }
}
