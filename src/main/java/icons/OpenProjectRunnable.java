/*
 * Loads and shows the model. Project-based mode prepares the model loader before loading the
 * active project directory; otherwise the project is opened by name and location and the teamwork
 * session is deactivated. Exceptions are not caught here and reach whichever thread or caller runs
 * it.
 */
package icons;

final class OpenProjectRunnable implements Runnable
{
   public void run()
   {
      if (IdeMode.isProjectBased())
      {
         ProjectContext.getModelLoader().prepare();
         ProjectContext.getInstance().loadProject(ActiveProjectTracker.getInstance().getProjectDirectory());
         ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
         checkin.showModel();
      }
      else
      {
         IdeProjectManager.getDefault().openProject(IdeProjectManager.getDefault().getProjectName(),
                                  IdeProjectManager.getDefault().getProjectLocation());
         ModelBridge checkin=ModelBridgeRegistry.getInstance().getBridge();
         checkin.showModel();
         TeamworkSession.getInstance().setActive(false);
      }
   }
}
