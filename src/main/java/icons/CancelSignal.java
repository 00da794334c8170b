/*
 * Implementations are polled by long reading jobs, so they should answer quickly.
 */
package icons;

/**
 * Asked by a long reading job (see VisioDocumentReader#isCancelled) whether the user has cancelled
 * it; the job stops at its next check.
 */
public interface CancelSignal {

	boolean isCancelled();
}
