package icons;

/**
 * A call to a teamwork server service, run on the RequestManager's worker thread; the result (or
 * the failure) goes to the Callback it was submitted with.
 */
public interface ServiceCall
{
	/** Makes the call and returns the service's answer. */
	Object call() throws Throwable;

	/** The same call, with its result as a plain object. */
	Object callBoxed() throws Throwable;
}
