package icons;

class ShowShapeToolbarAction extends ShapeCommand {
   final DiagramActionManager actions;

   ShowShapeToolbarAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void execute() {
      // Same transfer call as the cut action, but with true.
      this.actions.editor.transferShapes(this.actions.getParentComponent(), true);
   }

   public boolean isEnabled() {
      CanvasShape var1 = this.actions.editor.getDiagramPane().getCanvas().getFocusedElement();
      // A null focused element fails instanceof, so no focus means disabled.
      boolean var2 = var1 instanceof ToolbarSupport;
      // Toolbar elements holding no panel stay enabled without an editable check.
      if (var2 && var1 instanceof DiagramElementHolder) {
         var2 = ((DiagramElementHolder)var1).getPanel().isEditable();
      }

      return var2;
   }
}
