package icons;

/**
 * A request a command sends to the external agent. The dispatcher writes it by its name and
 * tells it how the agent answered.
 */
public interface Handler {
	/** The command name the request is sent under (and found by, see {@link HandlerList}). */
	String getName();

	/** The agent answered that the request succeeded. */
	void complete();

	/** The agent answered that the request failed. */
	void fail();
}
