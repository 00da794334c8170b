package icons;

class ToggleSnapAction extends ValueSource {
   final DiagramActionManager actions;

   ToggleSnapAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public boolean isEnabled() {
      return this.actions.hasEditableDiagram();
   }

   public void setValue(Object var1) {
      this.actions.prepareAction();
      DiagramCanvas var2 = this.actions.editor.getDiagramPane().getCanvas();
      // Panels that cannot be modified keep their setting; no value-changed event is fired in any
      // case.
      if (var2.isEditable()) {
         var2.setSnapEnabled((Boolean)var1);
      }

   }

   public Object getValue() {
      return this.actions.editor.getDiagramPane().getCanvas().isSnapEnabled();
   }
}
