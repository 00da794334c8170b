/*
 * When run, minimizes the ribbon of the launcher window's desktop.
 */
package icons;

class MinimizeRibbonTask2 implements Runnable {
    final StartupLauncher window;

    MinimizeRibbonTask2(StartupLauncher window) {
        this.window = window;
    }

    public void run() {
        window.desktop.getRibbon().setMinimized(true);
    }
}
