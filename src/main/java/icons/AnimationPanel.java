package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The panel that shows an animation, with its controls below it. */
public class AnimationPanel extends JPanel {
	private final AnimationControlPanel controlPanel = new AnimationControlPanel();

	public AnimationPanel() {
		super(new BorderLayout());
		add(controlPanel, BorderLayout.SOUTH);
	}

	public AnimationControlPanel getControlPanel() {
		return controlPanel;
	}

	/** Lays out and paints the panel anew, e.g. after its voices changed. */
	public void refreshView() {
		revalidate();
		repaint();
	}
}
