/*
 * Handles a parameter change by updating its owner. When a parameter is 'u' or 'c' and its owner
 * is neither, the owner is registered, set to 'u' and passed to the owner's own factory, which
 * queues its update action; the parameter is then marked '2'. Nothing is queued for children or
 * per child.
 */
package icons;

public class ParameterActionFactory implements ParameterElementActionFactory
{
   public void handleCodeElement(ModelElement4 codeElement,
      SyncActionQueue output)
   {
      DebugLog.print("---------------------NetBeansCodeParameterActionFactory------");
      if(accepts(codeElement))
      {
         // If the owner is already 'u' or 'c', nothing is done here and the parameter keeps its
         // state.
         if (codeElement.getOwner().getSyncState() != 'u' && codeElement.getOwner().getSyncState() != 'c')
         {
            output.registerElement(codeElement.getOwner());
            CodeActionFactory factory = output.getFactory(
               codeElement.getOwner());
            // Setting 'u' before delegating makes the owner's factory take its update branch.
            codeElement.getOwner().setSyncState('u');
            factory.handleCodeElement(codeElement.getOwner(), output);
            codeElement.setSyncState('2');
         }
      }
   }

   public void handleChildren(ModelElement4 parentCodeElement,
      SyncActionQueue output)
   {
   }

   public SyncChildAction createChildAction(ModelElement4 parentCodeElement)
   {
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
