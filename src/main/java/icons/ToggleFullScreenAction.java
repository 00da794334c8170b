package icons;

class ToggleFullScreenAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleFullScreenAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public Object getValue() {
      return this.actions.editor.getWindowState().isFullScreen();
   }

   public void setValue(Object var1) {
      this.actions.prepareAction();
      boolean var2 = (Boolean)var1;
      // Asking for full screen where it is unsupported becomes a request to leave it.
      if (var2 && !PlatformFlags.fullScreenSupported) {
         var2 = false;
      }

      this.actions.editor.getWindowState().setFullScreen(var2);
      // Leaving full screen, asked for or forced, also deactivates the presentation control.
      if (!var2) {
         AppContext2.getInstance().getPresentationControl().setActive(false);
      }

   }

   public boolean isEnabled() {
      return PlatformFlags.fullScreenSupported;
   }
}
