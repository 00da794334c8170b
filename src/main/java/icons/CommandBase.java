package icons;

import javax.swing.SwingUtilities;

/**
 * Command base class.
 */
public class CommandBase {

	/** Reserved id for general purpose */
	protected static int RESERVED_ID = 88880;

	/** Range of generated ids */
	private static int MIN_ID = 0;
	private static int MAX_ID = 30000;

	/** Next id to be generated */
	private static int nextId = 0;
	/**
	 * Ids cycle through 0..29999 and wrap to 0, so they repeat after 30000 commands.
	 */
	private static int allocateId() {
		if (nextId >= MAX_ID) {
			nextId = MIN_ID;
		}
		return nextId++;
	}

	/** Dispatcher */
	private final Dispatcher dispatcher;

	/** Whether the command was initialized in the event thread */
	private boolean inEventThread = false;

	/** CommandBase ID */
	private int id;

	/**
	 * CommandBase constructor.
	 * @param dispatcher Dispatcher
	 */
	protected CommandBase(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
		this.id = allocateId();
		handlers = new HandlerList();
	}

	/**
	 * CommandBase constructor.
	 * @param id int
	 * @param dispatcher Dispatcher
	 */
	protected CommandBase(Dispatcher dispatcher, int id) {
		this(dispatcher);
		// The explicit id replaces the generated one, but a generated id has still been consumed.
		this.id = id;
	}

	/**
	 * Retrieves command id.
	 * @return int
	 */
	protected int getId() {
		return id;
	}

	/**
	 * Checks whether the id lies in the generated range.
	 * @return boolean
	 */
	public boolean isInternal() {
		// RESERVED_ID (88880) lies outside this range, so a command using it is not internal.
		return getId() >= MIN_ID && getId() < MAX_ID;
	}

	/** Handler list */
	private HandlerList handlers;

	/**
	 * Adds a handler.
	 * @param handler Handler
	 */
	protected void addHandler(Handler handler) {
		handlers.add(handler);
	}

	protected Handler getHandler() { return handlers.getFirst(); }
	protected Handler findHandler(String command) {
		return handlers.findHandler(command);
	}
	protected Handler getLastHandler() { return handlers.getLast(); }

	/**
	 * Has handlers.
	 * @return boolean
	 */
	protected boolean hasHandlers() {
		return handlers.hasItems();
	}

	/**
	 * Removes a handler.
	 * @param handler Handler
	 * @return boolean
	 */
	protected boolean removeHandler(Handler handler) {
		return handlers.remove(handler);
	}

	/**
	 * Init flag, records whether the current thread is the event dispatch thread.
	 */
	public void initThreadFlag() {
		// Captured at call time; isEventThread reports this stored value, not the current thread.
		inEventThread = SwingUtilities.isEventDispatchThread();
	}

	/**
	 * Sends a listener via a dispatcher.
	 * @param handler Handler
	 * @param timeout long
	 * @param listener Listener
	 */
	public void sendTimed(Handler handler, long timeout, Listener listener) {
		dispatcher.dispatchTimed(this, handler, timeout, listener);
	}

	/**
	 * Sends a listener via a dispatcher.
	 * @param handler Handler
	 * @param listener Listener
	 */
	public void sendAsync(Handler handler, Listener listener) {
		dispatcher.dispatchAsync(this, handler, listener);
	}

	/**
	 * Sends handler via dispatcher.
	 */
	public void sendNow(Handler handler, long timeout) {
		dispatcher.dispatch(this, handler);
	}

	/**
	 * Sends handler via dispatcher.
	 * @param handler Handler
	 */
	public void send(Handler handler) {
		dispatcher.dispatch(this, handler);
	}

	/**
	 * Sends response to the external agent.
	 * @param internalId String
	 * @param response String
	 */
	public void sendResponse(String internalId, String response) {
		dispatcher.dispatchResponse(getIdString(), internalId, response);
	}

	/**
	 * Sends message to the external agent.
	 * @param message String
	 */
	protected void sendMessage(String message) {
		dispatcher.dispatchMessage(getIdString(), message);
	}

	/**
	 * Returns the id padded with zeros to five digits.
	 * @return String
	 */
	protected String getIdString() {
		// For example, id 42 becomes "00042". Ids with five or more digits, such as 88880, are
		// unchanged.
		String sId = "" + id;
		for (int J = sId.length(); J < 5; J++) {
			sId = "0" + sId;
		}
		return sId;
	}

	/**
	 * Cancels all handlers.
	 */
	protected void cancelAll() {
		Handler[] h = handlers.toArray();
		if (h != null) {
			// Handlers are cancelled last-added first. Handlers that are not WaitableCommand are
			// skipped.
			for (int J = h.length - 1; J >= 0; J--) {
				if (h[J] instanceof WaitableCommand) {
					((WaitableCommand)h[J]).cancel();
				}
			}
		}
	}

	/**
	 * Checks if current thread is event thread.
	 * @return boolean
	 */
	public boolean isEventThread() {
		return inEventThread;
	}
}
