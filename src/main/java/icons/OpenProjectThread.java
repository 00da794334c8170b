/*
 * Background thread that loads and shows the model with the same steps as OpenProjectRunnable. In
 * project-based mode it prepares the loader and then loads the active project directory; otherwise
 * it opens the project by name and location and deactivates the teamwork session. Any exception is
 * logged rather than left to end the thread uncaught.
 */
package icons;

final class OpenProjectThread extends Thread
{
   @Override
   public void run()
   {
      try
      {
         if (IdeMode.isProjectBased())
         {
            // The loader is prepared before loadProject, the order this path keeps in both
            // loaders.
            ProjectContext.getModelLoader().prepare();
            ProjectContext.getInstance().loadProject(ActiveProjectTracker.getInstance().getProjectDirectory());
            ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
            checkin.showModel();
         }
         else
         {
            IdeProjectManager.getDefault().openProject(IdeProjectManager.getDefault().getProjectName(),
                                     IdeProjectManager.getDefault().getProjectLocation());
            ModelBridge checkin = ModelBridgeRegistry.getInstance().getBridge();
            checkin.showModel();
            TeamworkSession.getInstance().setActive(false);
         }
      }
      catch (Exception e)
      {
         ErrorLogger.logException(e);
      }
   }
}
