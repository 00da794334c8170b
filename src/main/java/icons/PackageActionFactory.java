/*
 * Maps a package element's sync state to queued actions. State 'u' queues PackageSyncUpdateAction,
 * which deletes empty package directories and refreshes, and 'c' queues CreatePackageDirsAction,
 * which creates them; each first registers the owner with the queue. Other states are only logged.
 * Children, when present, get a PackageRefreshAction, and there is no per-child action.
 */
package icons;

public class PackageActionFactory implements PackageElementActionFactory
{
   public void handleCodeElement(ModelElement4 codeElement,
      SyncActionQueue output)
   {
      DebugLog.print("---------------------NetBeansCodePackageActionFactory------");
      if (codeElement.getSyncState() == 'u')
      {
         output.registerElement(codeElement.getOwner());
         PackageSyncUpdateAction action = new PackageSyncUpdateAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else if (codeElement.getSyncState() == 'c')
      {
         output.registerElement(codeElement.getOwner());
         // A created package is handled by making its directories on disk.
         CreatePackageDirsAction action = new CreatePackageDirsAction();
         action.setElement(codeElement);
         output.addAction(action );
      }
      else
      {
         // Any state other than 'u' or 'c' queues nothing.
         ErrorLogger.logMessage(
            "Sorry NetBeansCodePackageActionFactory handleCodeElement syn state ok wo . nothing do"
            + codeElement.getName() + " cs = " + codeElement.getCodeState());
         //You must have at least a c or u for any source code elements
      }
   }

   public void handleChildren(ModelElement4 parentCodeElement,
      SyncActionQueue output)
   {
      //refresh package
      if(parentCodeElement.getChildren() != null)
      {
         // One refresh action is queued for the package as a whole.
         PackageRefreshAction action = new PackageRefreshAction();
         action.setElement(parentCodeElement);
         output.addAction(action);
      }
   }

   public SyncChildAction createChildAction(ModelElement4 parentCodeElement)
   {
      return null;
   }

   public boolean accepts(ModelElement4 codeElement)
   {
      // True for exactly 'u' or 'c'.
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
