/*
 * Boolean value source bound to the show-status-bar preference. It is always enabled, and each
 * write calls prepareAction before storing the value.
 */
package icons;

class ToggleStatusBarAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleStatusBarAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public boolean isEnabled() {
      return true;
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      AppContext2.getInstance().getPreferences().setShowStatusBar((Boolean)value);
   }

   public Object getValue() {
      return AppContext2.getInstance().getPreferences().isShowStatusBar();
   }
}
