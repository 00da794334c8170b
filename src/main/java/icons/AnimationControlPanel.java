/*
 * Holds a single voice toggle in a left-aligned row; callers read its state through
 * isVoiceSelected or reach the button itself to enable or disable it.
 */
package icons;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/** The controls under an animation: the voice button says whether voices play with it. */
public class AnimationControlPanel extends JPanel {
	private final JToggleButton voiceButton;

	public AnimationControlPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		voiceButton = new JToggleButton(Messages.getInstance().translate("Voice"), IconLoader.load("icons/VPUML/toolbar/voice/Voice.png"));
		// Not focusable, so clicking it leaves keyboard focus where it was.
		voiceButton.setFocusable(false);
		voiceButton.setToolTipText(Messages.getInstance().translate("Play voice when playing"));
		add(voiceButton);
	}

	public JToggleButton getVoiceButton() {
		return voiceButton;
	}

	/** Whether voices are played with the animation. */
	public boolean isVoiceSelected() {
		return voiceButton.isSelected();
	}
}
