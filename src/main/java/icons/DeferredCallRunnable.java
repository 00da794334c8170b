/*
 * Wraps a TaskHost so its runDeferred call can be passed wherever a Runnable is expected.
 */
package icons;

class DeferredCallRunnable implements Runnable {
  final TaskHost host;

  DeferredCallRunnable(TaskHost host) {
    this.host = host;
  }

  public void run() {
    this.host.runDeferred();
  }
}
