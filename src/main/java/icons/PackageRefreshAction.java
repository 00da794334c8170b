/*
 * Package sync action whose executeSync does nothing. It holds helpers that refresh every IDE file
 * system and, in project-based mode, the project context, and that locate a package's directories
 * on disk. postSync runs executeSync once more when pendingRefresh is set.
 */
package icons;

import java.io.File;
import java.util.Vector;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;

public class PackageRefreshAction extends CodeSyncAction
{
   private SyncResource resource = null;
   /**
    * When true, postSync clears it and reruns executeSync once.
    */
   private boolean pendingRefresh=false;

   @Override
   public void executeSync(SyncContext context)
   {
   }

   private void refreshFileSystems()
   {
      try
      {
         // Each file system is refreshed recursively; the first exception is logged and skips the
         // remaining ones and the project refresh.
         FileSystem[] fss = IdeProjectManager.getDefault().getFileSystems();
         for (int i = 0; i < fss.length; i++)
         {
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

   private File[] findPackageDirs()
   {
      try
      {
         File f = null;
         String rootStr = null;
         String packageStr = null;
         File dirFile = null;
         // Project-based mode returns one directory under the source root whether or not it
         // exists, e.g. package a.b gives root/a/b.
         if (IdeMode.isProjectBased())
         {
            f = ProjectContext.getInstance().getSourceRoot();
            packageStr = ((ModelNode3) getElement()).getPackageName();
            packageStr = packageStr.replace('.', File.separatorChar);
            dirFile = new File(f.getAbsolutePath() + File.separator + packageStr);
            return new File[]
                      {dirFile};
         }
         else
         {
            ModelNode3 node3 = (ModelNode3) getElement();
            FileSystem[] fss = IdeProjectManager.getDefault().getFileSystems();
            Vector dirs = new Vector();
            FileObject rootFo = null;
            // Otherwise every file system root is tried and only existing directories are kept,
            // e.g. two roots with the package present under one give a one-element array.
            for (int i = 0; i < fss.length; i++)
            {
               rootFo = fss[i].getRoot();
               f = FileUtil.toFile(rootFo).getAbsoluteFile();
               rootStr = f.getAbsolutePath() + File.separator;
               packageStr = node3.getPackageName();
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
            // No match, or any exception, gives null rather than an empty array.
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
                  result[i] = (File) dirs.elementAt(i);
               }
               return result;
            }
         }
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
         return null;
      }
   }

   @Override
   public void postSync(SyncContext context)
   {
      if(pendingRefresh)
      {
         // The flag is cleared before the rerun, so a later postSync does not repeat it.
         pendingRefresh=false;
         executeSync(context);
      }
   }
}
