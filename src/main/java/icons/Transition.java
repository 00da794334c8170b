/*
 * Combines a model element, whose kind is a stored int property, with a one-shot Swing timer.
 * start arms the timer for the duration; when it fires, finish clears the timer and runs the
 * finisher, and isRunning reads the timer.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A transition: in a state machine model, the element leading from one state to another (its
 * kind is stored as the "kind" property); on screen, a timed change from one page to the next,
 * after which its finisher runs.
 */
public class Transition extends ModelElement {

	public static final String MODEL_TYPE = "Transition";

	public static final String KIND = "kind";

	/** How long the change on screen lasts, in milliseconds. */
	private int duration;

	private Runnable finisher;

	private Timer timer;

	public Transition() {
		setModelType(MODEL_TYPE);
	}

	public Transition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** A change on screen lasting duration milliseconds. */
	public Transition(int duration) {
		this();
		this.duration = duration;
	}

	public int getKind() {
		return getModelPropertyAsInt(KIND);
	}

	public void setKind(int kind) {
		setModelPropertyAsInt(KIND, kind);
	}

	public int getDuration() {
		return duration;
	}

	/** What runs on the event thread once the change has ended. */
	public void setFinisher(Runnable finisher) {
		this.finisher = finisher;
	}

	/** Starts the change; once its time has run out the finisher runs on the event thread. */
	public void start() {
		// Stopping a timer still armed from an earlier start means only the latest start runs the
		// finisher.
		if (timer != null) {
			timer.stop();
		}
		if (duration <= 0) {
			// With no duration the finisher is still deferred through the event queue, so it never
			// runs inside start itself.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					finish();
				}
			});
			return;
		}
		timer = new Timer(duration, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				finish();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	/** Whether the change has been started and has not ended. */
	public boolean isRunning() {
		return timer != null && timer.isRunning();
	}

	private void finish() {
		// Clearing the timer first makes isRunning false while the finisher runs, so the finisher
		// may call start again.
		timer = null;
		if (finisher != null) {
			finisher.run();
		}
	}
}
