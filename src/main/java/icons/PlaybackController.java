/*
 * Abstract JPanel that declares the package-private operations playback collaborators call. It
 * implements only displayStep, which forwards to setState.
 */
package icons;

import javax.swing.JPanel;

/**
 * What the playback's buttons, listeners and image panels ask of the panel that plays a
 * storyboard or scenario step by step ({@link PlaybackPanel} does the work): the walker, the image
 * cache, the shown screen and controls, and stepping forward and back.
 */
public abstract class PlaybackController extends JPanel {

	/**
	 * Package-private abstract methods can be implemented only by a subclass in this package; a
	 * subclass elsewhere cannot override them and so cannot be concrete.
	 */
	abstract TreeWalker getPlayer();

	abstract ImageCache getImageCache();

	/** The button that shows or hides annotations. */
	abstract AnnotationToggleButton getIndicator();

	/** The panel showing the current screen. */
	abstract SlideScrollPanel getScreenPanel();

	/** The panel with the step's text and choices. */
	abstract PopupPanel2 getPopupPanel();

	abstract void showControls();

	/** Hides the screen shown over the playback; false when there was none. */
	abstract boolean dismissScreen();

	abstract boolean canRewind();

	abstract boolean canAdvance();

	abstract void showPreviousState();

	abstract void advance();

	abstract void showNextState();

	/**
	 * Abstract like the rest; the meaning of keepCommand is left wholly to the implementing
	 * subclass.
	 */
	abstract void refreshState(boolean keepCommand);

	/** True while a step is being run; clicks are ignored meanwhile. */
	abstract boolean isBusy();

	/** Shows the step: its screen, text and choices. */
	abstract void setState(Step2 next);

	/** Shows the given step (e.g. the one after a chosen branch); same as {@link #setState(Step2)}. */
	void displayStep(Step2 step) {
		// Because this forwards, a subclass that overrides setState changes displayStep as well.
		setState(step);
	}
}
