/*
 * Boolean value source that reads and writes the canvas's modified flag, enabled while an editable
 * diagram exists. Unlike the preference toggles, a write here does not call prepareAction first.
 */
package icons;

class ToggleSnapToShapesAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapToShapesAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isModified();
   }

   public void setValue(Object value) {
      DiagramCanvas canvas = this.actions.editor.getDiagramPane().getCanvas();
      if (canvas.isEditable()) {
         canvas.setModified((Boolean)value);
      }

      // Listeners are notified whether or not the canvas was editable enough to accept the write.
      this.fireValueChanged();
   }

   public boolean isEnabled() {
      return this.actions.hasEditableDiagram();
   }
}
