/*
 * Runnable that DocumentChangeListener2 queues on project open to update the f5 action through
 * that listener's manager.
 */
package icons;

class RefreshPanelsTask implements Runnable {
   final DocumentChangeListener2 listener;

   RefreshPanelsTask(DocumentChangeListener2 listener) {
      this.listener = listener;
   }

   public void run() {
      ((AbstractCommand)this.listener.actions.getAction("f5")).update();
   }
}
