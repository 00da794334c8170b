/*
 * Runnable that refreshes the status of the click handler's panel.
 */
package icons;

class PopupCallback implements Runnable {

  PopupCallback(LabelClickHandler handler) {
    owner = handler;
  }

  public void run() {
    owner.owner.refreshStatus();
  }

  final LabelClickHandler owner;
}
