/*
 * Static label, icon, enable check and launcher for selecting the IDE's chosen items in the model.
 */
package icons;

import java.io.File;

import javax.swing.Icon;

public class SelectInModelActions
{
   public static String getSelectInModelLabel()
   {
      return "Select in " + ProductInfo.NAME + " Model";
   }

   public static Icon getSelectInModelIcon()
   {
      return IconLoader.load("icons/eclipse/SelectInVPUML.gif");
   }

   public static boolean isSelectInModelEnabled(boolean forPackage)
   {
      if (IdeMode.isProjectBased())
      {
         // In project-based mode a selection of the requested kind must exist.
         if(ActiveProjectTracker.getInstance().getSelection(forPackage) == null)
         {
            return false;
         }
      }
      if(OperationMonitor.getInstance().isBusy())
      {
         return false;
      }
      // Needs an existing project file and a non-empty server address; a null address makes
      // "".equals false and then fails the null test, so it is disabled too.
      if (! (IdeProjectManager.getDefault().getProjectFilePath() != null && new File(
         IdeProjectManager.getDefault().getProjectFilePath()).exists()
             && !"".equals(TeamworkService.getInstance().getConnection().getServerAddress()) &&
             TeamworkService.getInstance().getConnection().getServerAddress() != null))
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   public static void runSelectInModel()
   {
      if(OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      // The work runs on SelectInModelThread so the caller is not blocked.
      new SelectInModelThread().start();
   }
}
