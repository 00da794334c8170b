/*
 * Drives the new-diagram dialog in two calls that must come in order. createDialog checks the
 * request's project, builds the type list and keeps it and the project in fields. showDialog takes
 * those fields, shows the panel modally or not, and on OK asks the open project's diagram manager
 * to create the chosen type. Both calls clear the pending fields first, so each prepared panel is
 * shown at most once, and a refused createDialog leaves nothing for showDialog.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Answers the "create a diagram" link of a project's empty diagrams page: the dialog lists the
 * diagram types, and OK creates a diagram of the chosen type in the project and opens it.
 */
public class DiagramCreationController implements ProjectViewApi {

	/**
	 * Set only by a successful createDialog, and cleared by the next call to either method.
	 */
	private TypeChoicePanel pending;
	private Project pendingProject;

	/**
	 * Prepares the choice of diagram type for the request's project; null when the project is
	 * missing, read-only or not the open one, or no diagram type is known.
	 */
	public Object createDialog(LinkRequest request) {
		pending = null;
		pendingProject = null;
		Project project = request != null ? request.context : null;
		// This is an identity check: the project must be the very instance AppState holds now.
		if (project == null || project.isReadOnly() || project != AppState.getInstance().getProject()) {
			return null;
		}
		String[] types = DiagramTypeRegistry.getInstance().getDiagramTypes();
		if (types == null || types.length == 0) {
			return null;
		}
		pending = new TypeChoicePanel(types);
		pendingProject = project;
		return pending;
	}

	/** Shows the prepared choice; OK creates and opens a diagram of the chosen type. */
	public void showDialog(Component parent, boolean modal) {
		TypeChoicePanel panel = pending;
		Project project = pendingProject;
		// Cleared before the dialog shows, so a repeated showDialog finds nothing pending.
		pending = null;
		pendingProject = null;
		if (panel == null) {
			return;
		}
		ModalDialog dialog = ModalDialog.create(parent, modal);
		dialog.setContent(panel);
		if (dialog.showDialog() == DialogContent.RESULT_OK && panel.getChosenType() != null
				&& project == AppState.getInstance().getProject()) {
			AppState.getInstance().getDiagramManager().createDiagram(panel.getChosenType());
		}
	}

	/** The list of diagram types with OK and Cancel; a double click chooses the type. */
	private static final class TypeChoicePanel extends DialogContent {
		private final JList list;

		TypeChoicePanel(String[] types) {
			setLayout(new BorderLayout(8, 8));
			setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
			setTitle(Messages.getInstance().translate("New Diagram"));
			list = new JList(types);
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// each type under its name, as the ribbon's New Diagram lists them
			list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
					// The list holds type ids and only their display names are drawn, so
					// getChosenType still returns the id.
					return super.getListCellRendererComponent(l, DiagramNames2.getInstance().getDisplayName(String.valueOf(value)), index, selected, focus);
				}
			});
			// createDialog guarantees at least one type, so index 0 exists and OK works without a
			// click.
			list.setSelectedIndex(0);
			// At most 12 rows are visible; for example, 30 types show 12 and scroll.
			list.setVisibleRowCount(Math.min(types.length, 12));
			add(new JLabel(Messages.getInstance().translate("Diagram type:")), BorderLayout.NORTH);
			add(new JScrollPane(list), BorderLayout.CENTER);

			JButton ok = new JButton(Messages.getInstance().translate("OK"));
			JButton cancel = new JButton(Messages.getInstance().translate("Cancel"));
			ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					choose();
				}
			});
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setResult(RESULT_CANCEL);
					close();
				}
			});
			list.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// A double click on a selected type acts like OK.
					if (e.getClickCount() == 2 && !list.isSelectionEmpty()) {
						choose();
					}
				}
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
			buttons.add(ok);
			buttons.add(cancel);
			add(buttons, BorderLayout.SOUTH);
			setLeftButton(ok);
			setRightButton(cancel);
		}

		private void choose() {
			// OK with nothing selected counts as cancel, so showDialog creates nothing.
			setResult(list.isSelectionEmpty() ? RESULT_CANCEL : RESULT_OK);
			close();
		}

		String getChosenType() {
			return (String) list.getSelectedValue();
		}
	}
}
