/*
 * Menu action that imports a project by running the open-project action.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class ImportProjectAction extends AbstractAction
{
   public ImportProjectAction()
   {
      super("Import " + ProductInfo.NAME + " Project", createIcon());
   }

   @Override
   public boolean isEnabled()
   {
      // In project-based mode an active project directory is required; in every mode the action
      // also needs no busy operation and an unlocked project location.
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
      if (ProjectChecks.isProjectLocked(IdeProjectManager.getDefault().getProjectLocation()))
      {
         return false;
      }
      return true;
   }

   public void actionPerformed(ActionEvent e)
   {
      if (OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      // Runs only when a project is open, and then delegates to OpenProjectAction, so the open
      // checks and loading steps apply unchanged.
      if (IdeProjectManager.getDefault().getOpenProject() != null)
      {
         new OpenProjectAction().actionPerformed(e);
      }
   }

   public static Icon createIcon()
   {
      return IconLoader.load("icons/eclipse/Import.gif");
   }
}
