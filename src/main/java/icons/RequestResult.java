/*
 * Mutable outcome of a licence-service request. Every flag is false until set, so a fresh result
 * is neither a success nor shown.
 */
package icons;

/**
 * How a request to the licence service ended: whether it succeeded, whether the user was already
 * shown a message about it, and whether the server found the use illegal.
 */
public class RequestResult {

	private boolean success;

	private boolean messageShown;

	private boolean illegal;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isMessageShown() {
		return messageShown;
	}

	public void setMessageShown(boolean messageShown) {
		this.messageShown = messageShown;
	}

	public boolean isIllegal() {
		return illegal;
	}

	public void setIllegal(boolean illegal) {
		this.illegal = illegal;
	}

	/** Whether nothing more needs telling: it succeeded, or the user was already told why not. */
	public boolean isOk() {
		// A failure the user has already been told about counts as ok. The illegal flag plays no
		// part here.
		return success || messageShown;
	}
}
