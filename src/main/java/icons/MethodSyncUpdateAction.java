/*
 * Replaces a method's existing head in its owner class's source with one rebuilt from the model,
 * and keeps the body. The declaration is found by the method's current code name rather than its
 * model name, so a method renamed in the model is still located. The new head is spliced in from
 * the start of the match's first group up to the first ')' after the match.
 */
package icons;

import java.util.regex.Matcher;

/**
 * Sync action for a method in state 'u' (also queued when one of its parameters changed): its
 * head in its class, from the modifiers to the closing parenthesis of the parameters, is
 * rewritten from the model; the body stays. Then the method is marked done ('2') and its code
 * name becomes its model name.
 */
public class MethodSyncUpdateAction extends MemberSyncAction implements SyncUpdateAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      ModelOperation element = (ModelOperation) getElement();
      try
      {
         ModelObject owner = getOwnerClass(element);
         String source = readOwnerSource(owner);
         if (source == null)
         {
            return;
         }
         Matcher matcher = findInBody(source, owner, methodPattern(element.getCodeName()));
         // The first ')' after the match is taken as the end of the parameter list. No match, or
         // no ')' after it, gives -1, and the method is left alone after a logged message.
         int close = matcher == null ? -1 : source.indexOf(')', matcher.end());
         if (close < 0)
         {
            ErrorLogger.logMessage("MethodSyncUpdateAction: no declaration of " + element.getCodeName());
            return;
         }
         String head = MethodSyncCreateAction.headOf(element);
         SourceFiles.write(file, source.substring(0, matcher.start(1)) + head + source.substring(close + 1));
         // Once the code name equals the model name, the next update searches the source for the
         // new name.
         finish(element, element.getUmlName());
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }
}
