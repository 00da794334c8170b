/*
 * Static label, icon, enable check and launcher for the new-project command. Launching starts the
 * same OpenProjectThread that loads an existing project.
 */
package icons;

import java.io.File;

import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class NewProjectActions
{
   public static String getNewProjectLabel()
   {
      return "New " + ProductInfo.NAME + " Project";
   }

   public static Icon getNewProjectIcon()
   {
      return IconLoader.load("icons/eclipse/NewProject.gif");
   }

   public static boolean isNewProjectEnabled()
   {
      if (IdeMode.isProjectBased())
      {
         FileObject rfo = ActiveProjectTracker.getInstance().getProjectDirectory();
         if (rfo == null)
         {
            return false;
         }
      }
      if (OperationMonitor.getInstance().isBusy())
      {
         return false;
      }
      // Creating is allowed only while the project file does not yet exist: in project-based mode
      // the active project's file, otherwise the file at the manager's project path.
      if(IdeMode.isProjectBased())
      {
         if (ActiveProjectTracker.getInstance().getProjectDirectory() != null && ActiveProjectTracker.getInstance().getProjectFile().exists())
         {
            return false;
         }
         return true;
      }
      if (new File(IdeProjectManager.getDefault().getProjectFilePath()).exists())
      {
         return false;
      }
      return true;
   }

   public static void runNewProject()
   {
      if (OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      // Loading runs on a background thread so the caller returns at once.
      new OpenProjectThread().start();
   }
}
