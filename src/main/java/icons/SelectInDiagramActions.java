/*
 * Static label, icon, enable check and launcher for selecting the IDE's chosen items in a diagram.
 */
package icons;

import java.io.File;

import javax.swing.Icon;

public class SelectInDiagramActions
{
   public static String getSelectInDiagramLabel()
   {
      return "Select in " + ProductInfo.NAME + " Diagram";
   }

   public static Icon getSelectInDiagramIcon()
   {
      return IconLoader.load("icons/eclipse/SelectInDiagram.png");
   }

   public static boolean isSelectInDiagramEnabled(boolean forPackage)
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
      // Enabled only when the project path is non-null, its file exists, and the server address is
      // non-null and non-empty; an empty address disables it.
      if (!(IdeProjectManager.getDefault().getProjectFilePath() != null && new File(
            IdeProjectManager.getDefault().getProjectFilePath()).exists()
            && TeamworkService.getInstance().getConnection().getServerAddress() != null &&
            !TeamworkService.getInstance().getConnection().getServerAddress().equals("")))
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   public static void runSelectInDiagram()
   {
      if(OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      // The work runs on SelectInDiagramThread so the caller is not blocked.
      new SelectInDiagramThread().start();
   }
}
