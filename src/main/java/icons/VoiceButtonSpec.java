/*
 * Wraps one Voice for a toolbar. getLabel gives the translated word "Voice" to an unnamed voice,
 * getIcon loads a fixed image, and createAction builds a Swing action that reads the voice's WAV
 * from the project each time it fires and plays it through VoicePlayer.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/** A tool bar button that plays one voice of an element: labelled with the voice's name. */
public class VoiceButtonSpec {
	private final Voice voice;

	public VoiceButtonSpec(Voice voice) {
		this.voice = voice;
	}

	public Voice getVoice() {
		return voice;
	}

	public String getLabel() {
		String name = voice.getName();
		// A null or empty name gives the translated "Voice", so every button has text.
		return name == null || name.length() == 0 ? Messages.getInstance().translate("Voice") : name;
	}

	public Icon getIcon() {
		return IconLoader.load("icons/VPUML/toolbar/voice/PlayVoice.png");
	}

	/** The action that plays the voice; a voice without sound, or a failure to play, is reported. */
	public Action createAction() {
		Action action = new AbstractAction(getLabel()) {
			public void actionPerformed(ActionEvent e) {
				// The sound is read when the button is clicked, not when the action is made, so a
				// sound written or deleted later is seen.
				byte[] wav = VoiceActions.readWav(voice);
				// Dialogs are parented to the clicked component when the event source is one, and
				// otherwise to null.
				java.awt.Component parent = e.getSource() instanceof java.awt.Component ? (java.awt.Component) e.getSource() : null;
				if (wav == null) {
					Dialogs.showMessage(parent, Messages.getInstance().getMessage("The voice {0} has no sound.", getLabel()));
					return;
				}
				try {
					VoicePlayer.play(wav);
				} catch (IOException ex) {
					ErrorLogger.log(ex);
					Dialogs.showError(parent, ex.getMessage());
				}
			}
		};
		// The tooltip and the action name keep the label computed when the action is built;
		// renaming the voice later changes neither.
		action.putValue(Action.SHORT_DESCRIPTION, getLabel());
		return action;
	}
}
