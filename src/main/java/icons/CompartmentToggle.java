/*
 * Base for canvas buttons that flip one compartment of a targeted class shape. setTarget and
 * toggle both end in update, which recomputes the enabled state, the text, the tooltip and the
 * name from the target's ClassifierShape. The subclass hooks supply the compartment's id, texts,
 * state and toggling.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;

/**
 * A button on a diagram canvas that shows or hides one compartment of the class shape it targets
 * (in the classifier figure the shape presents). Its text offers the opposite of the compartment's
 * state (2 is hidden), and it is only enabled while its target presents a classifier figure. Subclasses name the compartment, its texts and how it toggles.
 */
public abstract class CompartmentToggle extends JButton {
	/** The compartment state that means hidden. */
	public static final int HIDDEN = 2;

	private final DiagramCanvas canvas;
	/**
	 * The targeted shape; it may be null, or present a figure that is not a ClassifierShape.
	 * Either way the button is disabled.
	 */
	private ClassColumn target;

	protected CompartmentToggle(DiagramCanvas canvas) {
		this.canvas = canvas;
		setFocusable(false);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggle();
			}
		});
		update();
	}

	public DiagramCanvas getCanvas() {
		return canvas;
	}

	public ClassColumn getTarget() {
		return target;
	}

	/** Targets the shape (null for none) and updates the button. */
	public void setTarget(ClassColumn target) {
		this.target = target;
		update();
	}

	/** Toggles the target's compartment and repaints the canvas. */
	public void toggle() {
		// Without a classifier figure, a click does nothing; this guard also covers clicks
		// arriving after the target has changed.
		ClassifierShape figure = figure();
		if (figure == null) {
			return;
		}
		toggleCompartment(figure);
		// The button is updated before the repaint, so its text shows the new state.
		update();
		if (canvas != null) {
			canvas.repaint();
		}
	}

	/** The classifier figure the target presents, or null. */
	private ClassifierShape figure() {
		ClassFigure figure = target == null ? null : target.getPresentationModel();
		return figure instanceof ClassifierShape ? (ClassifierShape) figure : null;
	}

	private void update() {
		ClassifierShape figure = figure();
		setEnabled(figure != null);
		// With no figure, hidden is false, so a disabled button shows the hide text.
		boolean hidden = figure != null && getCompartmentState(figure) == HIDDEN;
		setText(hidden ? getShowText() : getHideText());
		setToolTipText(getCompartmentName());
		setName(getCompartmentId());
	}

	/** The id of the compartment, e.g. "EnumerationLiteral". */
	protected abstract String getCompartmentId();

	protected abstract String getShowText();

	protected abstract String getHideText();

	/** The type code of the compartment. */
	protected abstract int getCompartmentType();

	/** The compartment's state in the presentation ({@link #HIDDEN} when hidden). */
	protected abstract int getCompartmentState(ClassifierPresentationModel element);

	protected abstract void toggleCompartment(ClassifierShape element);

	/** The name of the compartment shown to the user. */
	protected abstract String getCompartmentName();
}
