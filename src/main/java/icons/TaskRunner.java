/*
 * Runs a ProgressTask either on the calling thread or on a daemon worker thread behind an
 * application-modal dialog. The dialog follows the task through a change listener, which copies
 * the title, message, progress range and cancel state and disposes of the dialog once the task
 * reports finished. Both paths call finish after execute for tasks that are not asynchronous and
 * have not finished, while asynchronous tasks must finish themselves. The Cancel button and the
 * window's close box only call cancel on the task; the dialog closes when the task finishes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Runs ProgressTasks. run() works in a background thread while a modal dialog shows the task's
 * title, message and progress (with a Cancel button for cancelable tasks); the dialog closes when
 * the task finishes. execute() runs a task directly on the calling thread.
 */
public final class TaskRunner {

	private TaskRunner() {
	}

	/** Runs the task on the calling thread. */
	public static void execute(ProgressTask task) {
		task.execute();
		// An asynchronous task is left to finish on its own, and one that has already finished is
		// not finished twice.
		if (!task.isAsynchronous() && !task.isFinished()) {
			task.finish();
		}
	}

	/**
	 * Runs the task in a background thread with a modal progress dialog over parent. Called on the
	 * event thread it returns once the task has finished; called elsewhere it returns at once.
	 */
	public static void run(Component parent, final ProgressTask task) {
		// The owner is the parent itself if it is a window, otherwise the window that contains it,
		// and null when there is no parent.
		Window owner = parent == null ? null
				: parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
		final JDialog dialog = new JDialog(owner, task.getTitle(), Dialog.ModalityType.APPLICATION_MODAL);
		final JLabel messageLabel = new JLabel(" ");
		final JProgressBar bar = new JProgressBar();
		final JButton cancelButton = new JButton(Messages.getInstance().translate("Cancel"));

		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		content.add(messageLabel, BorderLayout.NORTH);
		content.add(bar, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		buttons.add(cancelButton);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		// Closing the window does not dispose of it; the close only asks the task to cancel, and
		// the dialog goes away when the task finishes.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				task.cancel();
			}
		});
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				if (task.isCancelable()) {
					task.cancel();
				}
			}
		});

		final ChangeListener update = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				dialog.setTitle(task.getTitle());
				String message = task.getMessage();
				// An empty or null message becomes a single space, so the label keeps its height
				// and the layout does not jump.
				messageLabel.setText(message == null || message.length() == 0 ? " " : message);
				bar.setIndeterminate(task.isIndeterminate());
				// The range and value are copied only in determinate mode; otherwise the bar keeps
				// whatever range it last had.
				if (!task.isIndeterminate()) {
					bar.setMinimum(task.getMinimum());
					bar.setMaximum(task.getMaximum());
					bar.setValue(task.getValue());
				}
				cancelButton.setVisible(task.isCancelable());
				cancelButton.setEnabled(!task.isCancelled());
				// The isDisplayable check makes disposal happen only once, even if more changes
				// arrive after the finish.
				if (task.isFinished() && dialog.isDisplayable()) {
					dialog.dispose();
				}
			}
		};
		task.addChangeListener(update);
		// Called once by hand so the dialog shows the task's current state before it is packed and
		// sized.
		update.stateChanged(null);
		dialog.pack();
		// Keeps the packed height but makes the dialog at least 400 pixels wide; for example, a
		// packed width of 260 becomes 400.
		dialog.setSize(Math.max(dialog.getWidth(), 400), dialog.getHeight());
		dialog.setLocationRelativeTo(parent);

		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					task.execute();
				} catch (RuntimeException e) {
					ErrorLogger.log(e);
					// A runtime failure is logged and the task is aborted, after which the finally
					// block may still call finish.
					task.abort();
				} finally {
					if (!task.isAsynchronous() && !task.isFinished()) {
						task.finish();
					}
				}
			}
		}, "ProgressTask: " + task.getTitle());
		worker.setDaemon(true);
		worker.start();
		// Skips showing the dialog if the worker has already finished. On the event thread,
		// setVisible on this modal dialog blocks here until the dialog is disposed.
		if (!task.isFinished()) {
			dialog.setVisible(true);
		}
		// Covers a finish that comes before the dialog was shown or after it was closed, so the
		// dialog is always released once the task is done.
		if (task.isFinished()) {
			dialog.dispose();
		}
	}
}
