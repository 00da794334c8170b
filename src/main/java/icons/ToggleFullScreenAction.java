/*
 * Boolean value source for full-screen mode, read from and written to the editor's window state.
 * It is enabled only where PlatformFlags reports full-screen support.
 */
package icons;

class ToggleFullScreenAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleFullScreenAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public Object getValue() {
      return this.actions.editor.getWindowState().isFullScreen();
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      boolean fullScreen = (Boolean)value;
      // Where full screen is unsupported, a request for true becomes false, which then also turns
      // presentation control off below.
      if (fullScreen && !PlatformFlags.fullScreenSupported) {
         fullScreen = false;
      }

      this.actions.editor.getWindowState().setFullScreen(fullScreen);
      // Every write that ends outside full screen deactivates presentation control.
      if (!fullScreen) {
         AppContext2.getInstance().getPresentationControl().setActive(false);
      }

   }

   public boolean isEnabled() {
      return PlatformFlags.fullScreenSupported;
   }
}
