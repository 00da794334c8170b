package icons;

class ToggleSnapToShapesAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapToShapesAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isModified();
   }

   public void setValue(Object var1) {
      // No prepareAction call precedes this change.
      DiagramCanvas var2 = this.actions.editor.getDiagramPane().getCanvas();
      if (var2.isEditable()) {
         var2.setModified((Boolean)var1);
      }

      // Listeners are notified even when the panel refused the change.
      this.fireValueChanged();
   }

   public boolean isEnabled() {
      return this.actions.hasEditableDiagram();
   }
}
