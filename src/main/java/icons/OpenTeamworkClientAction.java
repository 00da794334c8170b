/*
 * Menu action that opens the teamwork client through the model bridge, first making sure the user
 * is logged in when no teamwork connection is open.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.openide.filesystems.FileObject;

public class OpenTeamworkClientAction extends AbstractAction
{
   public OpenTeamworkClientAction()
   {
      super("Open Teamwork Client...", createIcon());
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
      // When not connected, the connection is fetched and the login state checked; only a
      // logged-in user is marked connected with an active session, otherwise the action stops.
      if (!IdeProjectManager.getDefault().isTeamworkConnected())
      {
         TeamworkService.getInstance().getConnection();
         if (!IdeProjectManager.getDefault().isLoggedIn())
         {
            return;
         }
         IdeProjectManager.getDefault().setTeamworkConnected(true);
         TeamworkSession.getInstance().setActive(true);
      }
      // The finally block ends the operation even if opening the client throws; unlike the commit
      // action, the exception is not caught here.
      ProjectContext.getInstance().beginOperation();
      try
      {
         ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
         checkin.openTeamworkClient();
      }
      finally
      {
         ProjectContext.getInstance().endOperation();
      }
   }

   public static Icon createIcon()
   {
      return IconLoader.load("icons/teamworkserver/TeamworkClient16.png");
   }
}
