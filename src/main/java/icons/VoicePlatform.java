/*
 * Answers once per run whether the Java sound system offers an output line for 44.1 kHz, 16-bit,
 * mono, signed little-endian PCM. The single shared instance keeps that answer, so reports can ask
 * as often as they like.
 */
package icons;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * What the running platform offers for the voice recordings of model elements: whether sound can
 * be played here at all. Reports list voices only where it can.
 */
public class VoicePlatform {
	private static final VoicePlatform INSTANCE = new VoicePlatform();

	/**
	 * Null until the first check. It is a Boolean so that "not yet looked up" differs from false.
	 */
	private Boolean voiceSupported;

	public static VoicePlatform getInstance() {
		return INSTANCE;
	}

	/** Whether the platform has a line that plays 16-bit PCM sound (looked up once). */
	public synchronized boolean isVoiceSupported() {
		if (voiceSupported == null) {
			boolean supported;
			try {
				AudioFormat format = new AudioFormat(44100f, 16, 1, true, false);
				supported = AudioSystem.isLineSupported(new DataLine.Info(SourceDataLine.class, format));
			} catch (RuntimeException e) {
				// A sound system that throws while being asked counts as having no line, and that
				// answer is kept too.
				supported = false;
			}
			voiceSupported = Boolean.valueOf(supported);
		}
		return voiceSupported.booleanValue();
	}
}
