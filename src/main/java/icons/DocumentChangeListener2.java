package icons;

import javax.swing.SwingUtilities;

class DocumentChangeListener2 extends WorkspaceAdapter {
   final DiagramActionManager actions;

   DocumentChangeListener2(DiagramActionManager var1) {
      this.actions = var1;
   }

   public void repositoryChanged(Workspace var1, ModelRepository var2) {
      // Both listeners leave the old repository first, so none stays attached to it.
      if (var2 != null) {
         var2.removeListener(this.actions.repositoryListener);
         var2.getPropertySupport().removeListener(this.actions.propertyListener);
      }

      ModelRepository var3 = var1.getModelRepository();
      // With no new repository, no listeners stay attached anywhere.
      if (var3 != null) {
         var3.addListener(this.actions.repositoryListener);
         var3.getPropertySupport().addListener(this.actions.propertyListener);
      }

      ((AbstractCommand)this.actions.getAction("b28")).update();
   }

   public void projectChanged(Workspace var1, DiagramProject var2) {
      // The listener leaves the old project before joining the new one.
      if (var2 != null) {
         var2.removeListener(this.actions.projectListener);
      }

      DiagramProject var3 = var1.getDiagramProject();
      if (var3 != null) {
         var3.addListener(this.actions.projectListener);
      }

      // Diagram actions refresh even when no project is open.
      this.actions.refreshDiagramActions();
   }

   /**
    * Modifying and saving the project both refresh the same action.
    */
   public void projectModified(Workspace var1) {
      ((AbstractCommand)this.actions.getAction("b3")).update();
   }

   public void projectSaved(Workspace var1) {
      ((AbstractCommand)this.actions.getAction("b3")).update();
   }

   public void projectClosing(Workspace var1) {
   }

   public void projectOpened(Workspace var1) {
      this.refreshLabels();
      // Labels refresh now; panels refresh later on the event thread, after this callback returns.
      SwingUtilities.invokeLater(new RefreshPanelsTask(this));
      // Temporary workspaces skip the shape refresh.
      if (!var1.isTemporary()) {
         this.refreshShapes();
      }

   }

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

   public void projectClosed(Workspace var1) {
   }

   /**
    * A reload refreshes labels and five more actions, always refreshes shapes, but never panels.
    */
   public void projectReloaded(Workspace var1) {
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
