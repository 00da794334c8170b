package icons;

class ZoomToPageAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToPageAction(DiagramActionManager var1, boolean var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      // Usage is recorded after every zoom, with no condition.
      this.actions.editor.zoomToPage();
      AppContext2.getInstance().getUsageTracker().trackZoom("c6");
   }

   protected int getZoomType() {
      return 3;
   }
}
