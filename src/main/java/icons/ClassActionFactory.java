/*
 * Turns a class element's sync state into queued sync actions. State 'u' queues a class update
 * action and 'c' a class create action, each after the element's owner is registered with the
 * queue; any other state is only logged. handleChildren queues one action covering all children
 * when a children value exists, and createChildAction returns a per-child action bound to the
 * parent. accepts answers true for exactly the two states that handleCodeElement acts on.
 */
package icons;

public class ClassActionFactory implements ClassElementActionFactory
{
   public void handleCodeElement(ModelElement4 codeElement,
      SyncActionQueue output)
   {
      DebugLog.print("---------------------NetBeansCodeClassActionFactory------");
      if (codeElement.getSyncState() == 'u')
      {
         // The owner is registered with the queue before the action for this element is added.
         output.registerElement(codeElement.getOwner());
         ClassSyncUpdateAction action = new ClassSyncUpdateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else if (codeElement.getSyncState() == 'c')
      {
         output.registerElement(codeElement.getOwner());
         ClassSyncCreateAction action = new ClassSyncCreateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else
      {
         // Any state other than 'u' or 'c' queues nothing; the log line carries the element's name
         // and code state.
         ErrorLogger.logMessage(
            "Sorry NetBeansCodeClassActionFactory handleCodeElement syn state ok wo . nothing do "
            + codeElement.getName() + " cs = " + codeElement.getCodeState());
         //You must have at least a c or u for any source code elements
      }
   }

   public void handleChildren(ModelElement4 parentCodeElement,
      SyncActionQueue output)
   {
      //sync all child
      if(parentCodeElement.getChildren() != null)
      {
         // One action is queued for the parent as a whole, not one per child.
         ClassChildrenSyncAction action = new ClassChildrenSyncAction();
         action.setElement(parentCodeElement);
         output.addAction(action);
      }
   }

   public SyncChildAction createChildAction(ModelElement4 parentCodeElement)
   {
      ClassChildAction action = new ClassChildAction();
      action.setElement(parentCodeElement);
      return action;
   }

   public boolean accepts(ModelElement4 codeElement)
   {
      // State 'u' or 'c' gives true; any other char, such as '2', gives false.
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
