/*
 * Minimizes the owner window's ribbon each time it is run.
 */
package icons;

class MinimizeRibbonTask implements Runnable {
    final DesktopWindow owner;

    MinimizeRibbonTask(DesktopWindow owner) {
        this.owner = owner;
    }

    public void run() {
        owner.getRibbon().setMinimized(true);
    }
}
