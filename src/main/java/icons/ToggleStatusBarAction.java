package icons;

class ToggleStatusBarAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleStatusBarAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public boolean isEnabled() {
      return true;
   }

   public void setValue(Object var1) {
      // prepareAction always runs before the preference changes.
      this.actions.prepareAction();
      // Expects a non-null Boolean; the cast or unboxing throws otherwise.
      AppContext2.getInstance().getPreferences().setShowStatusBar((Boolean)var1);
   }

   public Object getValue() {
      return AppContext2.getInstance().getPreferences().isShowStatusBar();
   }
}
