/*
 * Shows a small progress dialog and runs an import task on a daemon thread. start builds the
 * dialog from the progress indicator's label and bar, shows it, and then starts the thread. close
 * disposes of the dialog later on the event thread, and isRunning reports whether the thread is
 * alive. setTitle works before and after start.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The small window shown while an import runs: a title, the import's progress indicator, and the
 * task run on a thread of its own. The task closes the window when it is done (see ImportTask#run).
 */
public class ImportWindow {

	private final ProgressIndicator progressIndicator = new ProgressIndicator();
	private String title;
	private JDialog dialog;
	/**
	 * Set by start and null before it, so isRunning returns false until start has run.
	 */
	private Thread worker;

	public void setTitle(String title) {
		this.title = title;
		if (dialog != null) {
			dialog.setTitle(title);
		}
	}

	public String getTitle() {
		return title;
	}

	public ProgressIndicator getProgressIndicator() {
		return progressIndicator;
	}

	/**
	 * Shows the window over the parent and runs the task on a new thread; returns at once. Without
	 * a display the task runs all the same.
	 */
	public void start(Component parent, Runnable task) {
		// In a headless environment no dialog is built, so dialog stays null and close does
		// nothing.
		if (!java.awt.GraphicsEnvironment.isHeadless()) {
			Window owner = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
			dialog = new JDialog(owner, title);
			JPanel panel = new JPanel(new BorderLayout(0, 6));
			panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
			panel.add(progressIndicator.getLabel(), BorderLayout.NORTH);
			panel.add(progressIndicator.getProgressBar(), BorderLayout.CENTER);
			dialog.setContentPane(panel);
			// The user cannot close the dialog; only close removes it.
			dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			dialog.setSize(360, 110);
			dialog.setLocationRelativeTo(parent);
			// This constructor makes a modeless dialog, so setVisible returns at once and the
			// thread starts right after.
			dialog.setVisible(true);
		}
		worker = new Thread(task, title == null ? "Import" : title);
		// As a daemon thread, it does not keep the JVM alive if the application exits during an
		// import.
		worker.setDaemon(true);
		worker.start();
	}

	/** Whether the task started by start is still running. */
	public boolean isRunning() {
		return worker != null && worker.isAlive();
	}

	/** Hides and disposes of the window; may be called from any thread. */
	public void close() {
		// Copied to a final local for the inner class; the Runnable disposes of the dialog
		// captured here.
		final JDialog d = dialog;
		if (d != null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					d.setVisible(false);
					d.dispose();
				}
			});
		}
	}
}
