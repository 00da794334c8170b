/*
 * Declares constants only: fixed system message strings, command and response names, the prefixes
 * key=, id= and value=, the ~ separator and a retry limit of 5; how each value is used is decided
 * by the code that reads it.
 */
package icons;

/**
 * Protocol constants.
 */
public interface ProtocolConstants {

	/** Fixed commands */
	public static final String READY 	= "system_ready"; //$NON-NLS-1$
	public static final String FAILED 	= "system_failed"; //$NON-NLS-1$
	public static final String RESTART 	= "system_restart"; //$NON-NLS-1$

	/** Commands */
	public static final String CMD_COMMAND = "cmd_command"; //$NON-NLS-1$
	public static final String CMD_RESPONSE = "cmd_response"; //$NON-NLS-1$
	public static final String CMD_CANCELLED = "cmd_command_cancelled";
	public static final String CMD_FAILED = "cmd_response_failed";

	/** Parameter prefixes */
	public static final String KEY_PREFIX = "key=";
	public static final String ID_PREFIX = "id=";
	public static final String VALUE_PREFIX = "value=";

	/** Parameter separator */
	public static final String SEPARATOR = "~";

	public static final int RETRY_LIMIT = 5;
}
