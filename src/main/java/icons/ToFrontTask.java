/*
 * Brings the main frame to the front and requests focus for its content pane.
 */
package icons;

class ToFrontTask implements Runnable {

    ToFrontTask(MainFrame frame) {
        this.frame = frame;
    }

    public void run() {
        frame.toFront();
        frame.getContentPane().requestFocus();
    }

    final MainFrame frame;
}
