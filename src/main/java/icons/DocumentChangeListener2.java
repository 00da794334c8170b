/*
 * Workspace listener that keeps the action manager's shared listeners attached to the current
 * model repository and diagram project. When either one is replaced, the listeners are removed
 * from the old object before being added to the new one, and the dependent actions are then
 * updated. Open, reload, modify and save events each update a fixed set of actions, looked up by
 * key in the manager and cast to AbstractCommand.
 */
package icons;

import javax.swing.SwingUtilities;

class DocumentChangeListener2 extends WorkspaceAdapter {
   final DiagramActionManager actions;

   DocumentChangeListener2(DiagramActionManager actions) {
      this.actions = actions;
   }

   public void repositoryChanged(Workspace workspace, ModelRepository old) {
      // Removing the listeners from the old repository first keeps them from staying attached to a
      // repository that is no longer current.
      if (old != null) {
         old.removeListener(this.actions.repositoryListener);
         old.getPropertySupport().removeListener(this.actions.propertyListener);
      }

      ModelRepository repository = workspace.getModelRepository();
      // A null new repository leaves nothing attached, but the b28 action is still updated.
      if (repository != null) {
         repository.addListener(this.actions.repositoryListener);
         repository.getPropertySupport().addListener(this.actions.propertyListener);
      }

      ((AbstractCommand)this.actions.getAction("b28")).update();
   }

   public void projectChanged(Workspace workspace, DiagramProject old) {
      if (old != null) {
         old.removeListener(this.actions.projectListener);
      }

      DiagramProject project = workspace.getDiagramProject();
      if (project != null) {
         project.addListener(this.actions.projectListener);
      }

      // Diagram actions are refreshed after every project switch, even when the new project is
      // null.
      this.actions.refreshDiagramActions();
   }

   public void projectModified(Workspace workspace) {
      ((AbstractCommand)this.actions.getAction("b3")).update();
   }

   public void projectSaved(Workspace workspace) {
      ((AbstractCommand)this.actions.getAction("b3")).update();
   }

   /**
    * Closing and closed events do nothing; only open, reload, modify and save events update
    * actions.
    */
   public void projectClosing(Workspace workspace) {
   }

   public void projectOpened(Workspace workspace) {
      this.refreshLabels();
      // The f5 update is deferred to a later event-queue turn through RefreshPanelsTask, while the
      // other actions update at once.
      SwingUtilities.invokeLater(new RefreshPanelsTask(this));
      // Temporary workspaces skip the e94 update done by refreshShapes.
      if (!workspace.isTemporary()) {
         this.refreshShapes();
      }

   }

   /**
    * Updates the twelve actions shared by project open and reload; each key must resolve to an
    * AbstractCommand, or the cast throws.
    */
   private void refreshLabels() {
      ((AbstractCommand)this.actions.getAction("e19")).update();
      ((AbstractCommand)this.actions.getAction("e48")).update();
      ((AbstractCommand)this.actions.getAction("e52")).update();
      ((AbstractCommand)this.actions.getAction("e55")).update();
      ((AbstractCommand)this.actions.getAction("e56")).update();
      ((AbstractCommand)this.actions.getAction("e53")).update();
      ((AbstractCommand)this.actions.getAction("e50")).update();
      ((AbstractCommand)this.actions.getAction("e54")).update();
      ((AbstractCommand)this.actions.getAction("e51")).update();
      ((AbstractCommand)this.actions.getAction("e85")).update();
      ((AbstractCommand)this.actions.getAction("e87")).update();
      ((AbstractCommand)this.actions.getAction("e91")).update();
   }

   public void projectClosed(Workspace workspace) {
   }

   /**
    * A reload also updates e64, e67, e66, e65 and a38, and always calls refreshShapes, unlike
    * open, which skips it for temporary workspaces.
    */
   public void projectReloaded(Workspace workspace) {
      this.refreshLabels();
      ((AbstractCommand)this.actions.getAction("e64")).update();
      ((AbstractCommand)this.actions.getAction("e67")).update();
      ((AbstractCommand)this.actions.getAction("e66")).update();
      ((AbstractCommand)this.actions.getAction("e65")).update();
      ((AbstractCommand)this.actions.getAction("a38")).update();
      this.refreshShapes();
   }

   private void refreshShapes() {
      ((AbstractCommand)this.actions.getAction("e94")).update();
   }
}
