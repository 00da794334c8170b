package icons;

/**
 * Failure generated when a file cannot be parsed.
 */
public class UnparsableFileFailure extends ImportFailure {

	/**
	 * Returns message.
	 * @return String.
	 */
	@Override
	public String getMessage() {
		String message = getPath() + ": Unable to parse.";
		int line = getLine();
		// The suffix appears only when a line has been set. For example: "...: Unable to parse.
		// (Line=12)".
		if (line > -1) {
			message += " (Line=" + line + ")";
		}
		return message;
	}

	/** Line number, -1 if unknown */
	private int line = -1;

	/**
	 * Sets line in which exception occurred.
	 * @param line int
	 */
	public void setLine(int line) {
		this.line = line;
	}

	/**
	 * Returns line
	 * @return int
	 */
	public int getLine() {
		return line;
	}
}
