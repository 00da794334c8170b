package icons;

/**
 * Any diagram added or removed refreshes the diagram actions; the diagram itself is ignored.
 */
class RefreshOnChangeListener implements DiagramProjectListener {
   final DiagramActionManager actions;

   RefreshOnChangeListener(DiagramActionManager var1) {
      this.actions = var1;
   }

   public void diagramRemoved(DiagramProject var1, DiagramElement3 var2) {
      this.actions.refreshDiagramActions();
   }

   public void diagramAdded(DiagramProject var1, DiagramElement3 var2) {
      this.actions.refreshDiagramActions();
   }
}
