package icons;

/**
 * No Models Failure.
 */
public class NoModelsFailure extends ImportFailure {

	/* (non-Javadoc)
	 * @see icons.ImportFailure#getMessage()
	 */
	@Override
	public String getMessage() {
		// Fixed message; unlike the other failures it does not include a file path.
		return "No any models to be reversed";
	}
}
