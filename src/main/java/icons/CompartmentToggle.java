package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;

/**
 * A button on a diagram canvas that shows or hides one compartment of the classifier shape it
 * targets. Its text offers the opposite of the compartment's state (2 is hidden), and it is only
 * enabled while it has a target. Subclasses name the compartment, its texts and how it toggles.
 */
public abstract class CompartmentToggle extends JButton {
	/** The compartment state that means hidden. */
	public static final int HIDDEN = 2;

	private final Canvas canvas;
	private ClassifierShape target;

	protected CompartmentToggle(Canvas canvas) {
		this.canvas = canvas;
		setFocusable(false);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggle();
			}
		});
		update();
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public ClassifierShape getTarget() {
		return target;
	}

	/** Targets the shape (null for none) and updates the button. */
	public void setTarget(ClassifierShape target) {
		this.target = target;
		update();
	}

	/** Toggles the target's compartment and repaints the canvas. */
	public void toggle() {
		if (target == null) {
			return;
		}
		toggleCompartment(target);
		update();
		if (canvas != null) {
			canvas.setModified(true);
			canvas.repaint();
		}
	}

	private void update() {
		setEnabled(target != null);
		boolean hidden = target != null && getCompartmentState(target) == HIDDEN;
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
