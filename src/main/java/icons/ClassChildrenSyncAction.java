/*
 * Does nothing during the sync pass itself; its only work is the refresh in postSync.
 */
package icons;

/**
 * Queued once for a class whose children (members, nested classes) were synced: after they all
 * ran, the class's source file is refreshed in the IDE so its editor shows their changes.
 */
public class ClassChildrenSyncAction extends CodeSyncAction
{
   @Override
   public void executeSync(SyncContext context)
   {
   }

   @Override
   public void postSync(SyncContext context)
   {
      ModelElement4 element = getElement();
      // Elements that are not ModelObjects are skipped without a refresh.
      if (element instanceof ModelObject)
      {
         SourceFiles.refresh(SourceFiles.getSourceFile((ModelObject) element));
      }
   }
}
