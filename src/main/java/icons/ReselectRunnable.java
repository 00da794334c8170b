/*
 * Deferred step of an init callback that reopens the saved page address, held in name, on the
 * panel's model.
 */
package icons;

class ReselectRunnable implements Runnable {
  final String name;
  final InitResultCallback callback;

  ReselectRunnable(InitResultCallback callback, String name) {
    this.callback = callback;
    this.name = name;
  }

  public void run() {
    this.callback.panel.model.openUrl(this.name);
  }
}
