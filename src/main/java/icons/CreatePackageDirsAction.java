/*
 * Sync action for a newly created package. It builds the package's directory path under the source
 * root, creates any missing directories, refreshes the file system so the IDE sees them, and marks
 * the element with state '2'. postSync does nothing.
 */
package icons;

import java.io.File;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;

public class CreatePackageDirsAction extends CodeSyncAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      // The state is set before the directory work, so it stays '2' even if refreshDirectories
      // fails.
      getElement().setSyncState('2');
      refreshDirectories();
   }

   @Override
   public void postSync(SyncContext context)
   {
   }

   private void refreshDirectories()
   {
      try
      {
         ModelNode3 node3 = (ModelNode3) getElement();
         FileSystemRegistry.getInstance().setFileSystems(IdeProjectManager.getDefault().getFileSystems());
         File f = null;
         String rootStr = null;
         String packageStr = null;
         File dirFile = null;
         FileSystem fs = FileSystemRegistry.getInstance().findFileSystem("");
         // Project-based mode uses the project's source root; otherwise the root of the file
         // system returned for "" is used.
         if (IdeMode.isProjectBased())
         {
            f = ProjectContext.getInstance().getSourceRoot();
         }
         else
         {
            FileObject rootFo = fs.getRoot();
            f = FileUtil.toFile(rootFo);
         }
         rootStr = f.getAbsolutePath();
         packageStr = node3.getPackageName();
         // Example: root /src and package a.b give /src/a/b, while an empty package name gives
         // /src/ itself.
         packageStr = packageStr.replace('.', File.separatorChar);
         if (!packageStr.equals(""))
         {
            packageStr = rootStr + File.separator + packageStr;
         }
         else
         {
            packageStr = rootStr + File.separator;
         }
         dirFile = new File(packageStr);
         if (!dirFile.exists())
         {
            // mkdirs creates missing parent directories too; its boolean result is not checked.
            dirFile.mkdirs();
         }
         if (fs != null)
         {
            fs.refresh(true);
         }
         node3.setSyncState('2');
         node3.applyState();
      }
      catch (Exception e)
      {
         // Any exception, for example from a missing file system, is logged and applyState is then
         // skipped.
         ErrorLogger.logException(e);
      }
   }
}
