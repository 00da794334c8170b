/*
 * Immutable holder filled once by the constructor; getCode is compared against OK and CANCEL.
 * getWavData returns the stored array itself, so callers share it with this object.
 */
package icons;

/**
 * What a voice recording dialog gives back: its code (0 when the user kept the recording, 1 when
 * cancelled), the name given to the recording, its WAV data and its length in milliseconds.
 */
public class ActionResult {
	public static final int OK = 0;
	public static final int CANCEL = 1;

	private final int code;
	private final String name;
	private final byte[] wavData;
	private final long duration;

	public ActionResult(int code, String name, byte[] wavData, long duration) {
		this.code = code;
		this.name = name;
		this.wavData = wavData;
		this.duration = duration;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public byte[] getWavData() {
		return wavData;
	}

	public long getDuration() {
		return duration;
	}
}
