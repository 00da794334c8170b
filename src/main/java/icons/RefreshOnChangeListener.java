/*
 * Diagram project listener that refreshes the manager's diagram actions whenever a diagram is
 * added to or removed from the project.
 */
package icons;

class RefreshOnChangeListener implements DiagramProjectListener {
   final DiagramActionManager actions;

   RefreshOnChangeListener(DiagramActionManager actions) {
      this.actions = actions;
   }

   public void diagramRemoved(DiagramProject project, DiagramElement3 diagram) {
      this.actions.refreshDiagramActions();
   }

   public void diagramAdded(DiagramProject project, DiagramElement3 diagram) {
      this.actions.refreshDiagramActions();
   }
}
