/*
 * Menu action that commits the project through the model bridge. In project-based mode it is
 * enabled only while an active project directory exists; otherwise it is always enabled.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class CommitProjectAction extends AbstractAction
{
   public CommitProjectAction()
   {
      super("Commit Project", createIcon());
   }

   @Override
   public boolean isEnabled()
   {
      if(IdeMode.isProjectBased())
      {
         FileObject rfo = ActiveProjectTracker.getInstance().getProjectDirectory();
         if(rfo == null)
         {
            return false;
         }
         return true;
      }
      return true;
   }

   public void actionPerformed(ActionEvent e)
   {
      // Does nothing unless a teamwork connection is already open.
      if( IdeProjectManager.getDefault().isTeamworkConnected())
      {
         // The finally block ends the operation even when the commit throws; the exception itself
         // is only logged.
         ProjectContext.getInstance().beginOperation();
         try
         {
            ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
            checkin.commitProject();
         }
         catch(Exception ex)
         {
            ErrorLogger.logException(ex);
         }
         finally
         {
            ProjectContext.getInstance().endOperation();
         }
      }
   }

   public static Icon createIcon()
   {
      return IconLoader.load("icons/teamworkserver/CheckIn.png");
   }
}
