package icons;

class ToggleSnapToGridAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapToGridAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isViewVisible();
   }

   public void setValue(Object var1) {
      this.actions.prepareAction();
      DiagramCanvas var2 = this.actions.editor.getDiagramPane().getCanvas();
      // A panel that cannot be modified keeps the old value, yet listeners are still notified.
      if (var2.isEditable()) {
         var2.setViewVisible((Boolean)var1);
      }

      this.fireValueChanged();
   }

   public boolean isEnabled() {
      // Needs an editable diagram whose active diagram supports a grid.
      return this.actions.hasEditableDiagram() && this.actions.editor.getActiveDiagram().supportsGrid();
   }
}
