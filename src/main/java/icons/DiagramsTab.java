/*
 * Lists a use case's sub diagrams in a two-column table whose rows index into the diagrams list,
 * with an optional thumbnail preview of the single selected row. The list is rebuilt by reload on
 * construction and on each undo or redo the event hub reports, and by refresh when the use case's
 * diagrams differ from those shown. Renaming in the name column goes through setValueAt, which
 * writes the trimmed name to the diagram inside a change batch. The disposer decides whether names
 * are editable and unregisters the tab from the hub.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * The diagrams tab of a use case's details: the use case's sub diagrams by name and type (names
 * are edited in place while the use case may be changed), and, when shown, a preview of the
 * selected diagram. Undo and redo of the details' transactions reload the list.
 */
public class DiagramsTab extends JPanel implements SequenceCallback {
	/**
	 * Width and height in pixels of both the preview label and the thumbnail drawn into it.
	 */
	private static final int PREVIEW_SIZE = 160;

	private final UseCase useCase;
	private final Disposer disposer;
	private final List<DiagramElement3> diagrams = new ArrayList<DiagramElement3>();
	private final DiagramTableModel tableModel = new DiagramTableModel();
	private final JTable table = new JTable(tableModel);
	private final JCheckBox previewBox = new JCheckBox(Messages.getInstance().getString("Show preview"));
	private final JLabel preview = new JLabel();

	/**
	 * @param owner     the details panel the tab is shown in
	 * @param eventHub  tells the tab of undone and redone transactions
	 * @param disposer  decides whether names may be edited, and unregisters the tab when disposed
	 */
	public DiagramsTab(UseCase useCase, java.awt.Component owner, EventHub eventHub, Disposer disposer) {
		super(new BorderLayout());
		this.useCase = useCase;
		this.disposer = disposer;
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(e -> {
			// Only the final selection event updates the preview, so a drag over several rows
			// draws one thumbnail instead of one per row.
			if (!e.getValueIsAdjusting()) {
				updatePreview();
			}
		});
		previewBox.addActionListener(e -> setPreviewShown(previewBox.isSelected()));
		preview.setHorizontalAlignment(SwingConstants.CENTER);
		preview.setPreferredSize(new Dimension(PREVIEW_SIZE, PREVIEW_SIZE));
		// The preview starts hidden; the check box shows it.
		preview.setVisible(false);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(preview, BorderLayout.EAST);
		add(previewBox, BorderLayout.SOUTH);
		eventHub.register(this);
		// Unregistering is left to the disposer, so the hub stops calling onComplete once the tab
		// is disposed.
		disposer.add((Runnable) () -> eventHub.unregister(this));
		reload();
	}

	/**
	 * Reads the use case's sub diagrams again, keeping the selected one selected. The preview
	 * follows through the selection listener: the table clears the selection, and it is set again.
	 */
	public void reload() {
		// The selected diagram is captured before the list is cleared, since after the rebuild the
		// old row index may point at a different diagram.
		DiagramElement3 selected = getSelectedDiagram();
		if (table.isEditing()) {
			// An edit in progress is cancelled, not committed, so its text is not written into
			// whichever diagram fills that row after the rebuild.
			table.getCellEditor().cancelCellEditing();
		}
		diagrams.clear();
		for (DiagramElement3 diagram : useCase.toSubDiagramArray()) {
			diagrams.add(diagram);
		}
		tableModel.fireTableDataChanged();
		// The old selection is found again by element: a diagram that was row 2 and is row 0 after
		// two others were removed stays selected; if it is gone, nothing is selected.
		int index = diagrams.indexOf(selected);
		if (index >= 0) {
			table.getSelectionModel().setSelectionInterval(index, index);
		}
	}

	/** Reloads when the use case's sub diagrams are no longer those shown. */
	public void refresh() {
		DiagramElement3[] current = useCase.toSubDiagramArray();
		// The length check is a quick exit; equals then compares element by element in order, so a
		// reordering also counts as a change.
		if (current.length != diagrams.size() || !diagrams.equals(java.util.Arrays.asList(current))) {
			reload();
		} else {
			// With the same diagrams, rows are only repainted (rows 0 to 2 for three diagrams) and
			// the preview redrawn, so names or types changed elsewhere show without losing the
			// selection.
			tableModel.fireTableRowsUpdated(0, Math.max(0, diagrams.size() - 1));
			updatePreview();
		}
	}

	/** Commits a name being edited. */
	public void save() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	public boolean isPreviewShown() {
		return preview.isVisible();
	}

	public void setPreviewShown(boolean shown) {
		// The check box is kept in step, so calls from code and clicks on the box agree.
		previewBox.setSelected(shown);
		preview.setVisible(shown);
		updatePreview();
		// Revalidating lets the border layout give the preview its 160 pixel width, or hand that
		// space back to the table.
		revalidate();
	}

	public void onComplete(Object source, boolean redone) {
		reload();
	}

	private DiagramElement3 getSelectedDiagram() {
		int row = table.getSelectedRow();
		return row >= 0 && row < diagrams.size() ? diagrams.get(row) : null;
	}

	private void updatePreview() {
		DiagramElement3 diagram = getSelectedDiagram();
		// A hidden preview or an empty selection clears the icon and skips drawing the thumbnail.
		if (!preview.isVisible() || diagram == null) {
			preview.setIcon(null);
			return;
		}
		Image image = new ThumbnailSource(diagram).getThumbnail(PREVIEW_SIZE, PREVIEW_SIZE).image;
		preview.setIcon(new ImageIcon(image));
	}

	private class DiagramTableModel extends AbstractTableModel {
		public int getRowCount() {
			return diagrams.size();
		}

		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			return Messages.getInstance().getString(column == 0 ? "Name" : "Type");
		}

		public Object getValueAt(int row, int column) {
			DiagramElement3 diagram = diagrams.get(row);
			return column == 0 ? diagram.getName() : diagram.getDiagramType();
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the name column is editable, and only while the disposer allows editing; the
			// type column never is.
			return column == 0 && disposer.canEdit();
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// Null becomes empty and surrounding spaces are trimmed, so " Main " is stored as
			// "Main".
			String name = value == null ? "" : value.toString().trim();
			DiagramElement3 diagram = diagrams.get(row);
			// An empty or unchanged name is ignored, so no batch is opened and a diagram never
			// gets an empty name.
			if (name.length() == 0 || name.equals(diagram.getName())) {
				return;
			}
			// The rename runs between the begin and end of a change batch.
			ChangeBatch batch = new ChangeBatch();
			batch.begin(0);
			diagram.setName(name);
			batch.end();
			fireTableRowsUpdated(row, row);
		}
	}
}
