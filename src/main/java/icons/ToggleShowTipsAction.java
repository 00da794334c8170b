/*
 * Boolean value source bound to the show-tips preference. It is always enabled, and each write
 * calls prepareAction before storing the value.
 */
package icons;

class ToggleShowTipsAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleShowTipsAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public Object getValue() {
      return AppContext2.getInstance().getPreferences().isShowTips();
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      AppContext2.getInstance().getPreferences().setShowTips((Boolean)value);
   }

   public boolean isEnabled() {
      return true;
   }
}
