/*
 * Shape command that calls transferShapes with true for the parent component. isEnabled requires
 * the canvas's focused element to be a ToolbarSupport, and if it is also a DiagramElementHolder,
 * its panel must be editable.
 */
package icons;

class ShowShapeToolbarAction extends ShapeCommand {
   final DiagramActionManager actions;

   ShowShapeToolbarAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void execute() {
      this.actions.editor.transferShapes(this.actions.getParentComponent(), true);
   }

   public boolean isEnabled() {
      CanvasShape focused = this.actions.editor.getDiagramPane().getCanvas().getFocusedElement();
      // A null focused element fails instanceof, so having nothing focused leaves the command
      // disabled.
      boolean enabled = focused instanceof ToolbarSupport;
      if (enabled && focused instanceof DiagramElementHolder) {
         enabled = ((DiagramElementHolder)focused).getPanel().isEditable();
      }

      return enabled;
   }
}
