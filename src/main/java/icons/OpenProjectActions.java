/*
 * Static helpers behind the open-project command: label and icon, an enable check, a pre-open
 * check that the NetBeans project's sources can be resolved, and runOpenProject. runOpenProject
 * runs the pre-open check and the busy check, then runs OpenProjectRunnable either inline or on a
 * new thread. Only project-based mode with an active project directory can fail the pre-open
 * check; every other case passes it.
 */
package icons;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.openide.filesystems.FileObject;

public class OpenProjectActions
{
   public static boolean isOpenProjectAllowed()
   {
      if(IdeMode.isProjectBased())
      {
         FileObject rfo = ActiveProjectTracker.getInstance().getProjectDirectory();
         if(rfo != null)
         {
            try
            {
               boolean sourceFolderCanbeResolved = true;
               // The project is looked up from the active directory; a null result, or getSources
               // throwing, counts as unresolvable.
               Project p = ProjectManager.getDefault().findProject(rfo);
               if (p == null)
               {
                  sourceFolderCanbeResolved = false;
               }
               else
               {
                  try
                  {
                     ProjectUtils.getSources(p);
                  }
                  catch(Exception ex)
                  {
                     sourceFolderCanbeResolved = false;
                  }
               }
               if (!sourceFolderCanbeResolved)
               {
                  // A warning dialog explains the refusal, and the open is then refused.
                  Dialogs.showMessage(IdeProjectManager.getDefault().getMainFrame(),
                     "Project may contain external source folder, it is not supported to get source folder for code synchronization.\n" +
                     "Please try to open " + ProductInfo.NAME + "" +
                     " from Files explorer.",
                     "Warning",
                     JOptionPane.WARNING_MESSAGE);
                  return false;
               }
            }
            catch(Exception ex)
            {
               // Any other exception is printed, and the open is still allowed.
               ex.printStackTrace();
            }
         }
      }
      return true;
   }

   public static String getOpenProjectLabel()
   {
      return "Open " + ProductInfo.NAME + " Project";
   }

   public static Icon getOpenProjectIcon()
   {
      return IconLoader.load("icons/eclipse/OpenProject.gif");
   }

   public static boolean isOpenProjectEnabled()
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
      // In project-based mode the action is enabled when the active directory has an existing
      // project file and is not already the current project, so reopening the current directory is
      // disabled.
      if(IdeMode.isProjectBased())
      {
         if (ActiveProjectTracker.getInstance().getProjectDirectory() != null && ActiveProjectTracker.getInstance().getProjectFile().exists())
         {
            if(ActiveProjectTracker.getInstance().getProjectDirectory().equals(ProjectContext.getInstance().getCurrentProject()))
            {
               return false;
            }
            return true;
         }
         return false;
      }
      // Outside project-based mode the action is enabled only when the server address is empty and
      // the project file exists.
      if ("".equals(TeamworkService.getInstance().getConnection().getServerAddress()) && new File(IdeProjectManager.getDefault().getProjectFilePath()).exists())
      {
         return true;
      }
      return false;
   }

   public static void runOpenProject()
   {
      // The allowed check comes first because it may show the warning dialog; the busy check then
      // keeps two loads from overlapping.
      if(!isOpenProjectAllowed())
      {
         return;
      }
      if (OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      Runnable rr = new OpenProjectRunnable();
      // IdeMode.isSynchronous decides whether the load runs on the calling thread or on a new one.
      if (IdeMode.isSynchronous())
      {
         rr.run();
      }
      else
      {
         new Thread(rr).start();
      }
   }
}
