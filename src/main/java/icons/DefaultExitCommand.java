package icons;

/**
 * Default exit command.
 */
class DefaultExitCommand implements ExitHandler {

	public static final String DEFAULT_EXIT_COMMAND = "DEFAULT_EXIT_JAVA_COMMAND";

	/**
	 * DefaultExitCommand.
	 */
	public DefaultExitCommand() {
	}

	/**
	 * Returns command name.
	 */
	public String getName() {
		return DEFAULT_EXIT_COMMAND;
	}

	/**
	 * Executes iteration.
	 * @return String
	 */
	public String execute(Handler subhandler) {
		subhandler.complete();
		return null;
	}

	/**
	 * Handles a response by marking the subhandler as failed.
	 * @param  subhandler Handler
	 * @param status String
	 */
	public void onResponse(Handler subhandler, String status) {
		// The subhandler fails on any response, whatever the status.
		subhandler.fail();
	}

	/**
	 * Exits current application.
	 * @param command CommandBase
	 * @param internalId String
	 * @param reason String
	 */
	public void exit(CommandBase command, String internalId, String reason) {
		// The response must be sent first, because System.exit does not return.
		command.sendResponse(reason, "Exit JAVA - FINISH");
		System.exit(0);
	}
}
