/*
 * Holds one Voice and the sound an export should use. WAV is read from the project on every
 * getWavData call, while the MP3 data is only what was set on this clip. format tells
 * VoiceExportSource whether to keep or remove the stored MP3.
 */
package icons;

/**
 * A voice prepared for export: its WAV sound (read from the project) and, once converted, its
 * MP3 sound. The format says which one the export uses: 0 WAV, 1 MP3.
 */
public class VoiceClip {
	public static final int FORMAT_WAV = 0;
	public static final int FORMAT_MP3 = 1;

	private final Voice voice;
	private byte[] mp3Data;
	private int format = FORMAT_WAV;

	public VoiceClip(Voice voice) {
		this.voice = voice;
	}

	public Voice getVoice() {
		return voice;
	}

	public String getName() {
		String name = voice.getName();
		// An unnamed voice shows its id instead, e.g. name "" with id "v1" shows "v1".
		return name == null || name.length() == 0 ? voice.getId() : name;
	}

	/** The WAV sound of the voice; an empty array when the project keeps none. */
	public byte[] getWavData() {
		byte[] wav = VoiceActions.readWav(voice);
		// Callers never get null, but a voice with no stored sound cannot be told apart from an
		// empty recording.
		return wav == null ? new byte[0] : wav;
	}

	public byte[] getMp3Data() {
		return mp3Data;
	}

	/** Sets the MP3 sound; setting one makes MP3 the format, null makes it WAV again. */
	public void setMp3Data(byte[] mp3Data) {
		this.mp3Data = mp3Data;
		this.format = mp3Data == null ? FORMAT_WAV : FORMAT_MP3;
	}

	public int getFormat() {
		return format;
	}

	/**
	 * Changes only the format, not the data: format MP3 with no MP3 data makes updateVoices delete
	 * the stored MP3.
	 */
	public void setFormat(int format) {
		this.format = format;
	}

	@Override
	public String toString() {
		return getName();
	}
}
