/*
 * Refreshes a canvas pane's canvas when run. prepareView queues it with invokeLater, so the
 * refresh happens after the events already pending.
 */
package icons;

class ViewRefreshTask implements Runnable {
  final CanvasPane view;
  final LicenseRequestController controller;
  
  ViewRefreshTask(LicenseRequestController controller, CanvasPane view) {
    this.controller = controller;
    this.view = view;
  }

//Implementation of java.lang.Runnable
    public void run(){
     
    view.getCanvas().refresh();
  }
}
