/*
 * Finds the declaration by the element's current code name. It replaces the text from the start of
 * the pattern's second group to the end of the match with the model type and the model name,
 * writes the file, and then finishes the element under its model name.
 */
package icons;

import java.util.regex.Matcher;

/**
 * Sync action for a field in state 'u': the type and name of its declaration in its class are
 * rewritten from the model (its modifiers and initial value stay). Then the field is marked done
 * ('2') and its code name becomes its model name.
 */
public class FieldSyncUpdateAction extends MemberSyncAction implements SyncUpdateAction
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
            return;
         }
         Matcher matcher = findInBody(source, owner, fieldPattern(element.getCodeName()));
         if (matcher == null)
         {
            // A missing declaration is only logged; the element is not finished, so its state
            // stays as it was.
            ErrorLogger.logMessage("FieldSyncUpdateAction: no declaration of " + element.getCodeName());
            return;
         }
         String declaration = typeText(element.getType(), element.getTypeModifier(), "Object") + " " + element.getUmlName();
         // Everything before group 2 and after the match is copied unchanged around the new
         // declaration.
         SourceFiles.write(file, source.substring(0, matcher.start(2)) + declaration + source.substring(matcher.end()));
         finish(element, element.getUmlName());
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }
}
