/*
 * A process-wide relay that forwards diagram notifications and element resolution to the single
 * SearchEventListener given to setListener. Each forwarding method reads the current listener and
 * does nothing when none is set. In that case resolve returns null, so callers must handle a null
 * element.
 */
package icons;

import java.awt.Component;

public final class SearchEventRelay
{
	/**
	 * Created lazily by the first getInstance call and then kept for the life of the class.
	 */
	private static SearchEventRelay instance;
	private SearchEventListener listener;

	public static SearchEventRelay getInstance()
	{
		if (instance == null)
		{
			instance = new SearchEventRelay();
		}

		return instance;
	}

	/**
	 * Replaces any earlier listener; passing null turns every forwarding call into a no-op.
	 */
	public void setListener(SearchEventListener listener)
	{
		this.listener = listener;
	}

	private SearchEventListener getListener()
	{
		return listener;
	}

	private SearchEventRelay()
	{
	}

	public void notifyShow(Component source, DiagramElement3 diagram)
	{
		// The listener is read into a local once, so the null check and the call use the same
		// reference.
		SearchEventListener listener = getListener();
		if (listener != null)
		{
			listener.notifyShow(source, diagram);
		}
	}

	public void notifyHide(Component source, DiagramElement3 diagram)
	{
		SearchEventListener listener = getListener();
		if (listener != null)
		{
			listener.notifyHide(source, diagram);
		}
	}

	public void notifyUpdate(Component source, DiagramElement3 diagram)
	{
		SearchEventListener listener = getListener();
		if (listener != null)
		{
			listener.notifyUpdate(source, diagram);
		}
	}

	public void notifyRemove(Component source, DiagramElement3 diagram)
	{
		SearchEventListener listener = getListener();
		if (listener != null)
		{
			listener.notifyRemove(source, diagram);
		}
	}

	public void notifyClose(DiagramElement3 diagram)
	{
		SearchEventListener listener = getListener();
		if (listener != null)
		{
			listener.notifyClose(diagram);
		}
	}

	public ModelElement2 resolve(Component source, ModelRepository repository, ModelElement2 element, boolean synchronous)
	{
		ModelElement2 result = null;

		SearchEventListener listener = getListener();
		if (listener != null)
		{
			result = listener.resolve(source, repository, element, synchronous);
		}

		return result;
	}
}
