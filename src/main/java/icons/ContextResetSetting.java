/*
 * Script setting named unsetEntityContext whose script sets the ctx field to null; it uses the
 * shared context names and keeps its owner as host.
 */
package icons;

class ContextResetSetting extends ScriptSetting {
   final EntityOwner host;

   ContextResetSetting(EntityOwner owner, ModelElement2 element) {
      super(owner, element);
      this.host = owner;
   }

   @Override
   protected String[] getNames() {
      return ScriptStrings.CONTEXT_NAMES;
   }

   @Override
   public String getCommandName() {
      return "unsetEntityContext";
   }

   @Override
   public String getScript() {
      return "this.ctx = null;";
   }

   @Override
   public char getKey() {
      return 78;
   }
}
