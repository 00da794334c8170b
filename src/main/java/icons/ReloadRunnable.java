/*
 * Deferred step of an init callback that asks the panel's model to load the user's tasks, passing
 * true.
 */
package icons;

class ReloadRunnable implements Runnable {
  final InitResultCallback callback;

  ReloadRunnable(InitResultCallback callback) {
    this.callback = callback;
  }

  public void run() {
    this.callback.panel.model.loadMyTasks(true);
  }
}
