/*
 * Shows an import's progress in a bar and a one-line label. Any thread may set the maximum, the
 * value and the message. Every setter goes through update, which applies all three to the Swing
 * widgets on the event thread.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The progress shown by an import window: a bar counting the steps done of the steps planned and
 * a line telling the current step. The import calls it from its own thread; the bar and the label
 * are updated on the event thread.
 */
public class ProgressIndicator {

	private final JProgressBar bar = new JProgressBar();
	private final JLabel label = new JLabel(" ");
	/**
	 * Volatile so the getters and update see the latest write from whichever thread made it.
	 */
	private volatile int maximum = 100;
	private volatile int value;
	private volatile String message;

	public ProgressIndicator() {
		bar.setStringPainted(true);
	}

	public JProgressBar getProgressBar() {
		return bar;
	}

	public JLabel getLabel() {
		return label;
	}

	/** Plans the steps; a negative count shows an indeterminate bar. */
	public void setMaximum(int maximum) {
		this.maximum = maximum;
		// A new plan always starts counting from zero.
		value = 0;
		update();
	}

	public int getMaximum() {
		return maximum;
	}

	public void setValue(int value) {
		this.value = value;
		update();
	}

	public int getValue() {
		return value;
	}

	/** One more step done. */
	public void increment() {
		setValue(value + 1);
	}

	public void setMessage(String message) {
		this.message = message;
		update();
	}

	public String getMessage() {
		return message;
	}

	private void update() {
		// Copied once so the queued runnable shows one consistent set, even if the fields change
		// before it runs.
		final int max = maximum;
		final int val = value;
		final String text = message;
		Runnable r = new Runnable() {
			public void run() {
				bar.setIndeterminate(max < 0);
				if (max >= 0) {
					bar.setMaximum(max);
					// Clamped, so a value of 12 against a maximum of 10 shows a full bar.
					bar.setValue(Math.min(val, max));
				}
				label.setText(text == null || text.length() == 0 ? " " : text);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		}
		else {
			SwingUtilities.invokeLater(r);
		}
	}
}
