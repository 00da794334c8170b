/*
 * Couples a label to an OverviewModel: a listener on the model copies the current state's name
 * into the label on every change, and sets empty text when the state is null.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The workspace's overview pane: shows the state of the main diagram pane that its
 * {@link OverviewModel} holds, and follows the model's changes.
 */
public class DiagramOverviewPane extends JPanel {
	private final OverviewModel overviewModel = new OverviewModel();
	private final JLabel stateLabel = new JLabel("", SwingConstants.CENTER);

	public DiagramOverviewPane(WorkspaceController controller) {
		super(new BorderLayout());
		add(stateLabel, BorderLayout.CENTER);
		overviewModel.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				DiagramState state = overviewModel.getState();
				stateLabel.setText(state == null ? "" : state.getName());
			}
		});
	}

	public OverviewModel getOverviewModel() {
		return overviewModel;
	}

	/** Shows the state in the pane. */
	public static void updateState(DiagramOverviewPane pane, DiagramState state) {
		// Goes through the model rather than the label, so the model's listener updates the text.
		pane.getOverviewModel().setState(state);
	}
}
