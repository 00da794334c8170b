/*
 * Sets the inherited file to the source file of the element's owning class, or to null when no
 * owner class is found.
 */
package icons;

/**
 * Queued once for a field whose children were synced: after they all ran, the source file of the
 * field's class is refreshed in the IDE so its editor shows their changes.
 */
public class FieldChildrenSyncAction extends MemberSyncAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      ModelObject owner = getOwnerClass(getElement());
      file = owner == null ? null : SourceFiles.getSourceFile(owner);
   }
}
