/*
 * Extends the details panel with a commit line placed under the name. layoutBelowName stacks the
 * commit label and then moves the created label below it. showDetails and clearDetails fill, show
 * or hide that label alongside the base fields.
 */
package icons;

import java.awt.Dimension;
import java.util.concurrent.ExecutorService;

import javax.swing.JLabel;

/**
 * Details panel of the team view: adds a line with the item's last commit stamp between the name
 * and the date lines.
 */
public class CommitInfoPanel extends DetailsPanel {

	private static final String COMMIT_FORMAT = "Commit: {0}";
	private static final String NOT_COMMITTED = "Not committed";

	private final JLabel commitLabel;

	public CommitInfoPanel(ExecutorService executor) {
		super(executor);
		commitLabel = createLabel();
		add(commitLabel);
	}

	@Override
	protected void layoutBelowName(int width) {
		Dimension d = commitLabel.getPreferredSize();
		// The created label is placed from the commit label's new bounds, so the commit label must
		// be positioned first; in the other order the created label would be placed from the
		// commit label's old position.
		commitLabel.setBounds(0, nameLabel.getY() + nameLabel.getHeight() + TEXT_OFFSET, width, d.height);
		d = createdLabel.getPreferredSize();
		createdLabel.setBounds(0, commitLabel.getY() + commitLabel.getHeight() + GAP_SIZE, width, d.height);
	}

	@Override
	protected void showDetails(DiagramElement3 diagram) {
		super.showDetails(diagram);
		String stamp = diagram.getUpdateStamp();
		Messages m = Messages.getInstance();
		// A null or empty update stamp shows the not-committed text. Otherwise the stamp fills
		// argument {0} of the format through Messages, so the stamp abc gives "Commit: abc".
		commitLabel.setText(stamp == null || stamp.length() == 0 ? m.get(NOT_COMMITTED) : m.get(COMMIT_FORMAT, stamp));
		commitLabel.setVisible(true);
	}

	@Override
	protected void clearDetails() {
		super.clearDetails();
		commitLabel.setText(null);
		commitLabel.setVisible(false);
	}

}
