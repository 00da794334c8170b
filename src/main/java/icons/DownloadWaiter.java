/*
 * Hands a download's outcome from a worker thread to the caller of waitFor. finish stores the
 * outcome under this object's monitor, wakes waiting threads and, if a progress window was
 * registered, disposes it on the event thread. On the event thread waitFor registers a modal
 * window and stays in its event loop; on other threads it waits on the monitor. Afterwards it
 * reads the outcome and shows the failure message, if there is one.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Waits for a download that runs on another thread: waitFor shows a modal progress window over
 * the component until the download calls finish, then shows why it failed, if it did.
 */
public class DownloadWaiter {
    private boolean finished;
    private boolean succeeded;
    private String failure;
    private JDialog dialog;

    /** Called by the download when it has ended; message tells why it failed (null on success). */
    public void finish(boolean success, String message) {
        JDialog shown;
        synchronized (this) {
            finished = true;
            succeeded = success;
            failure = message;
            // The window is read under the lock but disposed outside it, through the event queue,
            // so the dispose happens on the event thread.
            shown = dialog;
            notifyAll();
        }
        if (shown != null) {
            SwingUtilities.invokeLater(shown::dispose);
        }
    }

    /** Blocks until the download has ended, showing a progress window over the component. */
    public void waitFor(Component parent) {
        if (SwingUtilities.isEventDispatchThread()) {
            JDialog window = createDialog(parent);
            synchronized (this) {
                // If finish already ran, no window is registered, so it is never shown and the
                // code goes straight to reading the outcome.
                if (!finished) {
                    dialog = window;
                }
            }
            // Equal only when the window was registered just above.
            if (dialog == window) {
                // A finish queues dispose on this thread's queue, so it runs once the window shows.
                window.setVisible(true);
            }
        } else {
            synchronized (this) {
                while (!finished) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and returns without showing any message.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        String message;
        synchronized (this) {
            // A failure with a null message shows nothing, and isSucceeded still reports false.
            message = succeeded ? null : failure;
        }
        if (message != null) {
            Dialogs.showError(parent, message, Messages.getInstance().translate("Automatic Update"), JOptionPane.ERROR_MESSAGE);
        }
    }

    public synchronized boolean isSucceeded() {
        // False until finish has run, whatever succeeded holds.
        return finished && succeeded;
    }

    private static JDialog createDialog(Component parent) {
        // A parent that is itself a window owns the dialog; otherwise its window ancestor does,
        // and a null parent gives no owner.
        Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        JDialog window = new JDialog(owner, Messages.getInstance().translate("Automatic Update"), JDialog.ModalityType.APPLICATION_MODAL);
        // Closing is turned off, so only finish ends the modal wait.
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JProgressBar progress = new JProgressBar();
        progress.setIndeterminate(true);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(new JLabel(Messages.getInstance().translate("Fetching the update...")), BorderLayout.NORTH);
        content.add(progress, BorderLayout.CENTER);
        window.setContentPane(content);
        window.pack();
        window.setLocationRelativeTo(parent);
        return window;
    }
}
