/*
 * Opens the teamwork client through the diagram session, but only when the client or server state
 * is open and a diagram context exists. Availability depends only on a non-null project path and
 * the teamwork feature flag.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the teamwork client.
 */
public class OpenTeamworkClientAction2 extends UmlAction {

	public OpenTeamworkClientAction2() {
		super(Messages.getInstance().getMessage("Open Teamwork Client..."), IconLoader.getIcon("icons/teamworkserver/TeamworkClient16.png"));
	}

        @Override
	protected void perform(ActionEvent e) {
		if (!(AppState.getInstance().isClientOpen() || AppState.getInstance().isServerOpen())) {
			return;
		}

		if (AppContext3.getInstance().getDiagramContext() == null) {
			return;
		}

		EditBatch.getInstance().begin();
		try {
			// Teamwork is disabled before openClient, inside a batch whose end runs in finally.
			TeamworkHelper.setEnabled(false);
			AppContext3.getInstance().getDiagramContext().getSession().openClient();
		} finally {
			EditBatch.getInstance().end();
		}
	}

        @Override
	protected boolean isAvailable() {
		String path = ProjectContext.getInstance().getProjectPath();

		if (path == null) {
			return false;
		}

		if(FeatureFlags.teamwork) {
			return true;
		} else {
			return false;
		}
	}
}
