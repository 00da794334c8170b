/*
 * Callback for ErrorLogger; the count already includes this error, so the first error gives 1.
 */
package icons;

/** Told by ErrorLogger of each error it records, with the number of errors so far. */
public interface ErrorListener {
	void onError(Throwable error, int errorCount);
}
