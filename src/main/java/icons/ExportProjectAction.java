/*
 * Menu action that saves the current project and copies its file to a location the user picks,
 * adding the .vpp extension when it is absent. It is enabled only while no operation is busy and
 * the project file exists on disk.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFrame;

public class ExportProjectAction extends AbstractAction
{
   public ExportProjectAction()
   {
      super("Export " + ProductInfo.NAME + " Project", createIcon());
   }

   public static Icon createIcon()
   {
      return IconLoader.load("icons/eclipse/Export.gif");
   }

   @Override
   public boolean isEnabled()
   {
      if (OperationMonitor.getInstance().isBusy())
      {
         return false;
      }
      if (IdeProjectManager.getDefault().getProjectFilePath() != null && new File(
            IdeProjectManager.getDefault().getProjectFilePath()).exists())
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   public void actionPerformed(ActionEvent e)
   {
      if (OperationMonitor.getInstance().isBusy())
      {
         return;
      }
      // Nothing happens unless ExportCheck confirms; a cancelled file chooser yields null and the
      // action returns.
      if(ExportCheck.confirm())
      {
         File f = FileHelper.chooseFile(new File(""), (JFrame) IdeProjectManager.getDefault().getMainFrame());
         if(f == null)
         {
            return;
         }
         final String SOURCE_PROJECT = IdeProjectManager.getDefault().getProjectFilePath();
         try
         {
            // The project is saved first so the copy holds the latest model; a failed save is only
            // logged and the copy still runs.
            ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
            checkin.saveProject(SOURCE_PROJECT);
         }
         catch(Exception ex)
         {
            ErrorLogger.logException(ex);
         }
         FileHelper cp = new FileHelper();
         String fileName=f.getAbsolutePath();
         // The check ignores case, so "backup" becomes "backup.vpp" while a name already ending in
         // .vpp is kept.
         if(!fileName.toLowerCase().endsWith(".vpp"))
         {
            fileName=fileName+".vpp";
         }

         final File SOURCE_FILE = new File(SOURCE_PROJECT);
         final File VP_FILE = new File((fileName.endsWith(".vpp") ? fileName
                                  : (fileName + ".vpp")));
         // A failed copy is only written to the debug log; the user sees no message.
         if (!FileHelper.copyFile(SOURCE_FILE,
                      VP_FILE))
         {
            DebugLog.print("CopyFailed make sure all path is correct");
         }
      }
   }
}
