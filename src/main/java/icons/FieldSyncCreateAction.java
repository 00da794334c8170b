/*
 * Reads the owner's source, searches its body with the field pattern for the model name, inserts a
 * declaration when none matches, and then finishes the element; any exception is logged.
 */
package icons;

/**
 * Sync action for a field in state 'c': a declaration of its type and name is added at the end of
 * its class's body, unless the class declares a field of that name already. Then the field is
 * marked done ('2') and its code name becomes its model name.
 */
public class FieldSyncCreateAction extends MemberSyncAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      CodeMember element = (CodeMember) getElement();
      try
      {
         ModelObject owner = getOwnerClass(element);
         String source = readOwnerSource(owner);
         if (source == null)
         {
            // Without a readable source nothing happens: the element is not finished and keeps its
            // state.
            return;
         }
         String name = element.getUmlName();
         if (findInBody(source, owner, fieldPattern(name)) == null)
         {
            insertInBody(source, owner,
               "\n   " + typeText(element.getType(), element.getTypeModifier(), "Object") + " " + name + ";\n");
         }
         // finish also runs when the declaration already existed, so an existing field is taken
         // over rather than duplicated.
         finish(element, name);
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }
}
