package icons;

class ResetStateAction extends CanvasCommand {
   final DiagramActionManager actions;

   ResetStateAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void execute() {
      // The canvas is fetched anew from the pane on every run.
      this.actions.editor.getDiagramPane().getCanvas().reset();
   }
}
