package icons;

/**
 * Failure generated if a file cannot be read.
 */
public class UnreadableFileFailure extends ImportFailure {

	/**
	 * Returns message.
	 * @return String
	 */
	@Override
	public String getMessage() {
		// The file must already be set, because getPath dereferences it.
		return getPath() + ": Unable to read.";
	}

}
