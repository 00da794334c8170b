/*
 * Background thread that collects model objects for the IDE's selected nodes, opens the project,
 * selects those objects in the model when any were found, then shows the model and deactivates the
 * teamwork session.
 */
package icons;

import java.util.Vector;

import org.openide.nodes.Node;

final class SelectInModelThread extends Thread
{
   @Override
   public void run()
   {
      Object careerObject;
      Vector v = new Vector();
      Node[] nodes = IdeProjectManager.getDefault().getSelectedNodes();
      for (int i = 0, n = nodes.length;
                                    i < n; i++)
      {
         careerObject = IdeProjectManager.getDefault().getObject(
            nodes[i]);
         // Nodes that map to no object are skipped; with none left, selection is skipped but the
         // model is still shown.
         if (careerObject != null)
         {
            v.add(careerObject);
         }
      }
      // The objects are gathered before openProject runs.
      IdeProjectManager.getDefault().openProject(IdeProjectManager.getDefault().getProjectName(),
                               IdeProjectManager.getDefault().getProjectLocation());
      if (v.size() > 0)
      {
         ModelBridge mb = ModelBridgeRegistry.getInstance().getBridge();
         mb.selectInModel(v.toArray());
      }
      ModelBridge mb = ModelBridgeRegistry.getInstance().getBridge();
      mb.showModel();
      TeamworkSession.getInstance().setActive(false);
   }
}
