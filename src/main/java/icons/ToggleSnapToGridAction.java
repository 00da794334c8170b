/*
 * Boolean value source that reads and writes the canvas's view-visible flag. It is enabled only
 * for an editable active diagram that supports a grid, and writes are ignored when the canvas is
 * not editable.
 */
package icons;

class ToggleSnapToGridAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapToGridAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isViewVisible();
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      DiagramCanvas canvas = this.actions.editor.getDiagramPane().getCanvas();
      if (canvas.isEditable()) {
         canvas.setViewVisible((Boolean)value);
      }

      // fireValueChanged runs even when a non-editable canvas ignored the write, so listeners are
      // notified in both cases.
      this.fireValueChanged();
   }

   public boolean isEnabled() {
      return this.actions.hasEditableDiagram() && this.actions.editor.getActiveDiagram().supportsGrid();
   }
}
