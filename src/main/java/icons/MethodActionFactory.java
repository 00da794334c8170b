/*
 * Maps a method element's sync state to queued actions. State 'u' queues a method update action
 * and 'c' a method create action, each after the owner is registered with the queue; other states
 * are only logged. Children, when present, get one combined sync action, and methods supply no
 * per-child action.
 */
package icons;

public class MethodActionFactory implements MethodElementActionFactory
{
   public void handleCodeElement(ModelElement4 codeElement,
      SyncActionQueue output)
   {
      DebugLog.print("---------------------NetBeansCodeMethodActionFactory------");
      if (codeElement.getSyncState() == 'u')
      {
         // The owner is registered before this element's action is added to the queue.
         output.registerElement(codeElement.getOwner());
         MethodSyncUpdateAction action = new MethodSyncUpdateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else if (codeElement.getSyncState() == 'c')
      {
         output.registerElement(codeElement.getOwner());
         MethodSyncCreateAction action = new MethodSyncCreateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else
      {
         // Any other state queues nothing; the log names the element and its code state.
         ErrorLogger.logMessage(
            "Sorry NetBeansCodeMethodActionFactory handleCodeElement syn state ok wo . nothing do"
            + codeElement.getName() + " cs = " + codeElement.getCodeState());
         //You must have at least a c or u for any source code elements
      }
   }

   public void handleChildren(ModelElement4 parentCodeElement,
      SyncActionQueue output)
   {
      if(parentCodeElement.getChildren() != null)
      {
         // One action is queued for all the parent's children together.
         MethodChildrenSyncAction action = new MethodChildrenSyncAction();
         action.setElement(parentCodeElement);
         output.addAction(action);
      }
   }

   public SyncChildAction createChildAction(ModelElement4 parentCodeElement)
   {//no child
      return null;
   }

   public boolean accepts(ModelElement4 codeElement)
   {
      // True for exactly 'u' or 'c', the states handleCodeElement acts on.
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
