/*
 * Opens a modeless window onto a use case's details through one shared controller. openDetails
 * finds or makes the details diagram, then builds a panel that is read-only when the repository is
 * missing or refuses edits. It refreshes and attaches the panel and shows it, and closing the
 * window runs the panel's teardown.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/** Opens the details (flows of events, requirements, ...) of use cases. */
public final class UseCaseDetailsManager {

	private static final UseCaseDetailsManager INSTANCE = new UseCaseDetailsManager();

	private final Controller controller = new Controller();

	private UseCaseDetailsManager() {
	}

	public static UseCaseDetailsManager getInstance() {
		return INSTANCE;
	}

	public Controller getController() {
		return controller;
	}

	/**
	 * Shows the details of a use case in a window of their own: the use case's details panel on
	 * its details diagram (made when missing). Closing the window saves the panel's pending edits and releases it.
	 */
	public static final class Controller {

		public void openDetails(UseCase useCase) {
			ModelRepository repository = useCase.getModelRepository();
			Project project = repository == null ? null : repository.getProject();
			// Passing true makes the details diagram if the use case has none yet, so opening
			// details can add a diagram to the project.
			DiagramElement3 diagram = UseCaseDiagram2.findDiagram(useCase, true);
			final UseCaseDetailsPanel panel = new UseCaseDetailsPanel(useCase, diagram, new OptionDialogHelper(null), project,
					null, repository == null || !repository.isEditable(useCase));
			panel.refresh(false);
			panel.attach();

			// The active window becomes the dialog's owner and the anchor for its placement; when
			// no window is active, the dialog is centred on the screen.
			Window owner = javax.swing.FocusManager.getCurrentManager().getActiveWindow();
			final JDialog dialog = new JDialog(owner, useCase.getNickname(), Dialog.ModalityType.MODELESS);
			dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			dialog.getContentPane().add(panel, BorderLayout.CENTER);
			dialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(WindowEvent e) {
					panel.refreshInfoTab(); // the typed description first: saving the other fields reloads it
					// The order matters: the panel is saved before it is detached and disposed.
					panel.saveState();
					panel.detach();
					panel.dispose();
				}
			});
			dialog.setSize(800, 600);
			dialog.setLocationRelativeTo(owner);
			dialog.setVisible(true);
		}
	}
}
