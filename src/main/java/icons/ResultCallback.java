package icons;

/**
 * Receives, on the event thread, the answer to a request made to a teamwork server service, or
 * the failure of the request.
 */
public interface ResultCallback<T>
{
	void showDetail(T result);

	void onError(Throwable t);
}
