/*
 * Builds a dialog panel that lists every diagram of the document's project and preselects those
 * whose ids match the given selection. The panel offers the list model, the list, its heading and
 * the chosen diagrams to callers. The heading label doubles as the dialog title.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * Lets the user pick diagrams of a project document: the list of its diagrams, with those of the
 * ids given at the start selected, under a heading; OK confirms the selection.
 */
public class DiagramChooserPanel extends DialogContent {

	/**
	 * Holds the diagrams in the project's order, so list indices and model positions are the same.
	 */
	private final DefaultListModel<DiagramElement3> diagrams = new DefaultListModel<DiagramElement3>();

	private final JList<DiagramElement3> list = new JList<DiagramElement3>(diagrams);

	private final JLabel heading = new JLabel(" ");

	/**
	 * Preselection matches by id, not by identity. A null selection selects nothing, and a null
	 * document or project leaves the list empty.
	 */
	public DiagramChooserPanel(DiagramElement[] selection, ProjectDocument document) {
		Set<String> selectedIds = new HashSet<String>();
		for (int i = 0; selection != null && i < selection.length; i++) {
			selectedIds.add(selection[i].getId());
		}
		DiagramProject project = document != null ? document.getProject() : null;
		List<Integer> selected = new ArrayList<Integer>();
		if (project != null) {
			for (DiagramElement3 diagram : project.getDiagrams()) {
				if (selectedIds.contains(diagram.getId())) {
					// The index is taken before the diagram is added, so the model's size is the
					// index it will get: the third diagram, if its id matches, is recorded as 2.
					selected.add(Integer.valueOf(diagrams.size()));
				}
				diagrams.addElement(diagram);
			}
		}
		int[] indices = new int[selected.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = selected.get(i).intValue();
		}
		// Ids that match no diagram of the project are simply not selected.
		list.setSelectedIndices(indices);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected, boolean focus) {
				return super.getListCellRendererComponent(l, ((DiagramElement3) value).getName(), index, isSelected, focus);
			}
		});
		setLayout(new BorderLayout(4, 4));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(heading, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(320, 300));
		add(scroll, BorderLayout.CENTER);
		// OK is tied to a condition that holds only while at least one diagram is selected.
		add(createOkCancelButtons(() -> !list.isSelectionEmpty()), BorderLayout.SOUTH);
	}

	/** The diagrams offered. */
	public ListModel getChooserModel() {
		return diagrams;
	}

	/** The list of diagrams and the heading above it. */
	public ChooserLayout getChooserLayout() {
		return new ChooserLayout(list, heading);
	}

	/** Sets the heading, which is also the dialog's title. */
	public void setHeading(String text) {
		heading.setText(text);
		setTitle(text);
	}

	/** The diagrams selected in the list. */
	public DiagramElement3[] getSelectedDiagrams() {
		// The result follows list order, not the order of clicks.
		List<DiagramElement3> chosen = list.getSelectedValuesList();
		return chosen.toArray(new DiagramElement3[chosen.size()]);
	}
}
