package icons;

class ZoomToActualAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToActualAction(DiagramActionManager var1, boolean var2) {
      super(var1, var2);
      this.actions = var1;
   }

   /**
    * Type 1 matches ZoomModeAction's fallback, which also zooms to actual size.
    */
   protected int getZoomType() {
      return 1;
   }

   protected void execute() {
      this.actions.editor.zoomToActual();
      AppContext2.getInstance().getUsageTracker().trackZoom("c4");
   }
}
