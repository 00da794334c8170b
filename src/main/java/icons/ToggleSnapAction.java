package icons;

/**
 * Boolean value source for the canvas snap flag, enabled only while the manager reports an
 * editable diagram. A write to a non-editable canvas is ignored, while getValue still reads the
 * current flag.
 */
class ToggleSnapAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public boolean isEnabled() {
      return this.actions.hasEditableDiagram();
   }

   public void setValue(Object value) {
      this.actions.prepareAction();
      DiagramCanvas canvas = this.actions.editor.getDiagramPane().getCanvas();
      if (canvas.isEditable()) {
         canvas.setSnapEnabled((Boolean)value);
      }

   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isSnapEnabled();
   }
}
