/*
 * Maps a field element's sync state to queued actions. State 'u' queues a field update action and
 * 'c' a field create action, each after the owner is registered with the queue; other states are
 * only logged. Children, when present, get one combined sync action, and fields supply no
 * per-child action.
 */
package icons;

public class FieldActionFactory implements FieldElementActionFactory
{
   public void handleCodeElement(ModelElement4 codeElement,
      SyncActionQueue output)
   {
      DebugLog.print("---------------------NetBeansCodefieldActionFactory------");
      // These two branches match the states that accepts answers true for.
      if (codeElement.getSyncState() == 'u')
      {
         output.registerElement(codeElement.getOwner());
         FieldSyncUpdateAction action = new FieldSyncUpdateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else if (codeElement.getSyncState() == 'c')
      {
         output.registerElement(codeElement.getOwner());
         FieldSyncCreateAction action = new FieldSyncCreateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else
      {
         // Any other state queues nothing; the log names the element and its code state.
         ErrorLogger.logMessage(
            "Sorry NetBeansCodefieldActionFactory handleCodeElement syn state ok wo . nothing do" + codeElement.getName() + " cs = " + codeElement.getCodeState());
         //You must have at least a c or u for any source code elements
      }
   }

   public void handleChildren(ModelElement4 parentCodeElement,
      SyncActionQueue output)
   {
      //sync all
      if(parentCodeElement.getChildren() != null)
      {
         // One action covers all children of the parent.
         FieldChildrenSyncAction action = new FieldChildrenSyncAction();
         action.setElement(parentCodeElement);
         output.addAction(action);
      }
   }

   public SyncChildAction createChildAction(ModelElement4 parentCodeElement)
   {
      // Null means fields have no per-child action.
      return null;
   }

   public boolean accepts(ModelElement4 codeElement)
   {
      if (codeElement.getSyncState() != 'u' && codeElement.getSyncState() != 'c')
      {
         return false;
      }

      else
      {

         return true;
      }
   }
}
