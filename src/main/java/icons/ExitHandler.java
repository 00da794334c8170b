package icons;

/**
 * The command that ends the application when the external agent asks for it.
 */
public interface ExitHandler {
	/** The command name the agent sends. */
	String getName();

	/** Runs the command's step for the request; returns the text to answer with, or null. */
	String execute(Handler subhandler);

	/** Called with the status the agent answered the request with. */
	void onResponse(Handler subhandler, String status);

	/** Answers the command with the reason, then exits. */
	void exit(CommandBase command, String internalId, String reason);
}
