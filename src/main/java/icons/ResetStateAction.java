/*
 * Canvas command that resets the canvas of the editor's current diagram pane when executed.
 */
package icons;

class ResetStateAction extends CanvasCommand {
   final DiagramActionManager actions;

   ResetStateAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void execute() {
      this.actions.editor.getDiagramPane().getCanvas().reset();
   }
}
