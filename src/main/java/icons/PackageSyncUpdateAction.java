/*
 * Sync action for an updated package. It finds the package's directories, deletes those that are
 * empty, refreshes every IDE file system and, in project-based mode, the project context, then
 * marks the element with state '2' and applies it. findPackageDirs uses the single source root in
 * project-based mode and every file system root otherwise. postSync only writes a debug line.
 */
package icons;

import java.io.File;
import java.util.Vector;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;

public class PackageSyncUpdateAction extends CodeSyncAction implements SyncUpdateAction
{
   @Override
   public void executeSync(SyncContext context)
   {
      DebugLog.print("-----------NetBeansCodePackageSyncUpdateAction ------executeSync");
      File [] pkgDirs = findPackageDirs((ModelNode3)getElement());
      if (pkgDirs != null && pkgDirs.length > 0)
         {
            int length = pkgDirs.length;
            for (int i = 0; i< length; i++)
            {
               // listFiles returns null when the path is not a readable directory, so a missing
               // path also reaches delete; a directory with entries is kept.
               File [] files = pkgDirs[i].listFiles();
               if (files == null || files.length <= 0)
                  pkgDirs[i].delete();
            }
         }
      // The refresh follows the deletions so IDE views drop removed directories.
      refreshFileSystems();
      // These steps run whether or not any directory was found or deleted.
      getElement().setSyncState('2');
      getElement().applyState();
   }

   private void refreshFileSystems()
   {
      try
      {
         FileSystem[] fss = IdeProjectManager.getDefault().getFileSystems();
         for (int i = 0; i < fss.length; i++)
         {
            // Each refresh is recursive; the first exception is logged and skips the rest,
            // including the project refresh.
            fss[i].refresh(true);
         }
         if (IdeMode.isProjectBased())
         {
            ProjectContext.getInstance().refresh();
         }
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }

   @Override
   public void postSync(SyncContext context)
   {
      DebugLog.print("-----------NetBeansCodePackageSyncUpdateAction ------postSync");
   }

   private File[] findPackageDirs(ModelNode3 node)
   {
      try
      {
         String rootStr = null;
         String packageStr = null;
         File dirFile = null;
         // In project-based mode one candidate is returned without checking that it exists;
         // package a.b on Unix becomes a/b under the source root.
         if (IdeMode.isProjectBased())
         {
           File f = ProjectContext.getInstance().getSourceRoot();
           rootStr = f.getAbsolutePath() + File.separator;
           // The package name comes from CodeNames rather than from the node's own getter.
           packageStr = CodeNames.getPackageName(node);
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
           return new File[]
            {
            dirFile};
         }
         else
         {
            // Otherwise existing directories under each file system root are collected; none found
            // gives null, which executeSync treats like no directories.
            FileSystem[] fss = IdeProjectManager.getDefault().getFileSystems();
            Vector dirs = new Vector();
            FileObject rootFo = null;
            for (int i = 0; i < fss.length; i++)
            {
               rootFo = fss[i].getRoot();
               File f = FileUtil.toFile(rootFo).getAbsoluteFile();
               rootStr = f.getAbsolutePath() + File.separator;
               packageStr = CodeNames.getPackageName(node);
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
               if (dirFile.exists() && dirFile.isDirectory())
               {
                  dirs.add(dirFile);
               }
            }
            if (dirs.size() <= 0)
            {
               return null;
            }
            else
            {
               int size = dirs.size();
               File[] result = new File[size];
               for (int i = 0; i < size; i++)
               {
                  result[i] =  (File) dirs.elementAt(i);
               }
               return result;
            }
         }
      }
      catch (Exception e)
      {
         // Any exception is logged and yields null, so nothing is deleted but the refresh and
         // state update still run.
         ErrorLogger.logException(e);
         return null;
      }
   }
}
