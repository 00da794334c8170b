/*
 * Boolean value source bound to the show-rulers preference. It is always enabled, and each write
 * calls prepareAction before storing the value.
 */
package icons;

class ToggleRulersAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleRulersAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public Object getValue() {
      return AppContext2.getInstance().getPreferences().isShowRulers();
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      AppContext2.getInstance().getPreferences().setShowRulers((Boolean)value);
   }

   public boolean isEnabled() {
      return true;
   }
}
