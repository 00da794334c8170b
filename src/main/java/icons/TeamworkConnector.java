/*
 * Finds the open project's teamwork client through the application contexts and returns at once if
 * it is already online. Otherwise it tries the server named by the settings value and, on success,
 * tells the project of the change. Without a diagram context it returns false silently, even with
 * showMessages.
 */
package icons;

/**
 * Connects the teamwork client of the open project to the teamwork server named in the
 * application settings ("teamwork.server", host:port).
 */
public class TeamworkConnector {

	public static final String SERVER_KEY = "teamwork.server";

	private TeamworkConnector() {
	}

	/**
	 * Connects unless connected; with showMessages the user is told when no server is set or it
	 * cannot be reached. Whether the client is connected afterwards.
	 */
	public static boolean connect(boolean showMessages) {
		DiagramContext2 context = AppContext3.getInstance() == null ? null : AppContext3.getInstance().getDiagramContext();
		if (context == null) {
			return false;
		}
		TeamworkClient client = context.getController();
		if (client.isOnline()) {
			return true;
		}
		String server = AppContext2.getInstance().getApplicationSettings().getValue(SERVER_KEY);
		// A null or empty setting counts as not set: connect is not tried, and the "No teamwork
		// server is set." message is chosen.
		boolean set = server != null && server.length() > 0;
		if (set && client.connect(server)) {
			// Fired only when this call connected, not when the client was already online.
			Application.getInstance().getCurrentProject().fireTeamworkChanged();
			return true;
		}
		if (showMessages) {
			Dialogs.showMessage(null, set ? Messages.getInstance().get("Cannot connect to teamwork server {0}.", server)
					: Messages.getInstance().get("No teamwork server is set."));
		}
		return false;
	}
}
