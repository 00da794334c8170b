/*
 * A list of connectors, each shown as its name and its two end names; choosing one selects it in
 * the owner's diagram. The list's values are the connections themselves; describe formats them
 * only for display. The ends are looked up through ConnectorActions each time a cell is drawn.
 * Selection and double click both go through selectInDiagram. selectInDiagram does nothing for
 * values that are not AssociationConnection, or when the owner has no diagram.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists problem connectors of a diagram, each as "connector: source -> target"; picking one
 * selects it in the diagram.
 */
public class ProblemListPanel extends JPanel {
	/**
	 * Gives the diagram and the end lookups.
	 */
	private final ConnectorActions owner;
	private final JList list;

	public ProblemListPanel(ConnectorActions owner, List connections) {
		super(new BorderLayout(0, 4));
		this.owner = owner;
		DefaultListModel model = new DefaultListModel();
		// The connections are copied into the model once, so later changes to the given list are
		// not shown.
		for (Object connection : connections) {
			model.addElement(connection);
		}
		list = new JList(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
				// Only the text is replaced; selection and focus look still come from the default
				// renderer.
				return super.getListCellRendererComponent(l, describe(value), index, selected, focus);
			}
		});
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignores events while the selection is still changing, so a drag selects once, at
				// the end.
				if (!e.getValueIsAdjusting()) {
					selectInDiagram(list.getSelectedValue());
				}
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double click selects the chosen item again, which helps when the diagram's
				// selection was changed since.
				if (e.getClickCount() == 2) {
					selectInDiagram(list.getSelectedValue());
				}
			}
		});
		add(new JLabel(Messages.getInstance().translate("Connectors with a missing end:")), BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(420, 240));
		add(scroll, BorderLayout.CENTER);
	}

	/** The text shown for a connection. */
	String describe(Object value) {
		if (!(value instanceof AssociationConnection)) {
			// Values that are not connections show their String.valueOf text, "null" for null.
			return String.valueOf(value);
		}
		AssociationConnection connection = (AssociationConnection) value;
		ComponentState source = ConnectorActions.getSourceEnd(owner, connection);
		ComponentState target = ConnectorActions.getTargetEnd(owner, connection);
		// A missing end shows as "?", e.g. "A1: Order -> ?".
		return connection.getDisplayName() + ": " + (source != null ? source.getDisplayName() : "?")
				+ " -> " + (target != null ? target.getDisplayName() : "?");
	}

	/** Makes the connection the selection of the diagram. */
	void selectInDiagram(Object value) {
		if (value instanceof AssociationConnection && owner.diagram != null) {
			// Assumes every AssociationConnection is also a ComponentState; the cast fails
			// otherwise.
			owner.diagram.getSelection().select((ComponentState) value);
			// The view is refreshed so the new selection is drawn at once.
			owner.diagram.refreshView();
		}
	}
}
