package icons;

class ZoomToSelectionAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToSelectionAction(DiagramActionManager var1, boolean var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected int getZoomType() {
      return 7;
   }

   /**
    * Unlike the other zoom actions, no usage is tracked here.
    */
   protected void execute() {
      this.actions.editor.zoomToSelection();
   }
}
