/*
 * Gives a voice export its clips and a call that keeps what the export made of them.
 */
package icons;

/**
 * What is exported with its voices: the voice clips to export, and the update that keeps what
 * the export made of them (their MP3 data and format).
 */
public interface XmlSerializable {
	VoiceClip[] getVoiceClips();

	/** Keeps the current data and format of every clip. */
	void updateVoices();
}
