/*
 * Static commands that a SpecView's popup menu calls. Each takes the view as the parent of its
 * dialogs and works through ModelLoader, UndoManager, ApplicationController and the elements' own
 * methods. configureColumns keeps the columns it removes on each table as a client property, so
 * later calls can offer them again.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The commands of a specification view's popup menu on the elements it lists.
 */
final class SpecViewActions {

	private SpecViewActions() {
	}

	/**
	 * Deletes the elements that may be changed, after the user confirms, as one undoable change;
	 * elements that can't be changed are left.
	 */
	static void deleteElements(ModelElement2[] elements, SpecView view) {
		if (elements == null || elements.length == 0) {
			return;
		}
		Messages messages = Messages.getInstance();
		// One element is named by nickname; several give the count, e.g. "the 3 selected
		// elements". The count includes elements skipped below.
		String question = elements.length == 1
				? messages.get("Are you sure you want to delete \"{0}\"?", elements[0].getNickname())
				: messages.get("Are you sure you want to delete the {0} selected elements?", String.valueOf(elements.length));
		// Any answer but Yes, closing the dialog included, cancels.
		if (Dialogs.showConfirm(view, question, messages.get("Delete"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		// All deletions share one batch; finish runs in the finally block, so the batch closes
		// even if a deletion throws.
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			UndoManager manager = UndoManager.getCurrent();
			for (int i = 0; i < elements.length; i++) {
				ModelElement2 element = elements[i];
				// Null, deleted or unchangeable elements are skipped without notice while the rest
				// are deleted.
				if (element == null || element.isDeleted() || !element.canModify()) {
					continue;
				}
				if (manager != null) {
					// The edit is recorded before the delete, while the element is still whole;
					// with no current undo manager, the element is deleted with nothing recorded.
					manager.recordEdit(new ElementInsertCommand(element, false));
				}
				element.delete(view);
			}
		} finally {
			batch.finish();
		}
	}

	/**
	 * Opens the element's specification over the view, with the tab of the named property (e.g.
	 * "References") in front when one is named and the specification has it.
	 */
	static void openSpecification(ModelElement2 element, String propertyName, SpecView view) {
		if (element == null) {
			return;
		}
		ModelLoader loader = ModelLoader.getInstance();
		// The property name and whether the element can be changed are passed on in the load
		// options.
		ModelLoadResult result = loader.load(element, new ModelLoadOptions(propertyName, !element.canModify()));
		if (result == null) {
			return;
		}
		// Selected before opening, so the dialog appears on that tab; an unknown name leaves the
		// tabs as they are.
		if (propertyName != null) {
			result.getTabs().select(propertyName);
		}
		// Unlike SpecOpener, the dialog is opened right away, within this call.
		loader.open(result, view, false);
	}

	/** Makes the elements the selection of the main window (its model tree shows them). */
	static void selectInTree(ModelElement2[] elements, SpecView view) {
		ApplicationController.getInstance().selectNodes(elements);
	}

	/**
	 * Shows the element on a diagram: with one view the view's diagram opens at once, with
	 * several the user picks one; the view is selected on the opened diagram.
	 */
	static void showView(ModelElement2 element, SpecView view) {
		if (element == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		ModelView[] views = element.toModelViewArray();
		if (views == null || views.length == 0) {
			JOptionPane.showMessageDialog(view, messages.get("The element is not shown on any diagram."),
					messages.get("Show View"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ModelView chosen = views[0];
		if (views.length > 1) {
			List<String> labels = new ArrayList<String>();
			for (int i = 0; i < views.length; i++) {
				DiagramElement3 diagram = views[i].getDiagram();
				// A view without a diagram is listed under its own name.
				labels.add(diagram == null ? views[i].getName() : diagram.getDisplayName());
			}
			// The choices keep the order of views, so the picked entry maps back by position
			// below.
			Object[] names = InputDialogs.choices(labels);
			Object answer = JOptionPane.showInputDialog(view, messages.get("Select the view to show:"),
					messages.get("Show View"), JOptionPane.PLAIN_MESSAGE, null, names, names[0]);
			// Cancel gives null, and nothing opens.
			if (answer == null) {
				return;
			}
			for (int i = 0; i < names.length; i++) {
				// The first equal entry wins, so with two identical labels the earlier view is
				// taken.
				if (names[i].equals(answer)) {
					chosen = views[i];
					break;
				}
			}
		}
		DiagramElement3 diagram = chosen.getDiagram();
		DiagramProject diagrams = chosen.getDiagramProject();
		// Without a diagram or diagram project, the view can't be opened and nothing happens.
		if (diagram == null || diagrams == null) {
			return;
		}
		diagrams.openDiagram(diagram);
		if (chosen.getComponent() != null) {
			// The component is selected after the diagram opens, so the selection is made on the
			// diagram just opened.
			diagram.getSelection().select(chosen.getComponent());
		}
	}

	/** The client property of a table that keeps the columns hidden by {@link #configureColumns}. */
	private static final String HIDDEN_COLUMNS = "SpecViewActions.hiddenColumns";

	/**
	 * Lets the user choose which columns the view's grids show: one check box per column, in
	 * table order. Unchecked columns leave the table (and are kept, so they can be checked
	 * again); checked hidden columns come back at the end. At least one column stays shown.
	 */
	static void configureColumns(SpecView view) {
		java.util.List<javax.swing.JTable> tables = ColumnFitter.tablesIn(view.getContent());
		if (tables.isEmpty()) {
			return;
		}
		Messages messages = Messages.getInstance();
		javax.swing.JPanel panel = new javax.swing.JPanel();
		panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
		java.util.Map<javax.swing.table.TableColumn, javax.swing.JCheckBox> boxes = new java.util.LinkedHashMap<javax.swing.table.TableColumn, javax.swing.JCheckBox>();
		// Boxes from several tables share one map, so each column remembers the table it belongs
		// to.
		java.util.Map<javax.swing.table.TableColumn, javax.swing.JTable> owners = new java.util.HashMap<javax.swing.table.TableColumn, javax.swing.JTable>();
		for (javax.swing.JTable table : tables) {
			javax.swing.table.TableColumnModel model = table.getColumnModel();
			for (int i = 0; i < model.getColumnCount(); i++) {
				// Shown columns come first, checked, in table order; the table's hidden columns
				// follow unchecked.
				addColumnBox(panel, boxes, owners, table, model.getColumn(i), true);
			}
			for (javax.swing.table.TableColumn column : hiddenColumns(table)) {
				addColumnBox(panel, boxes, owners, table, column, false);
			}
		}
		int answer = JOptionPane.showConfirmDialog(view, new javax.swing.JScrollPane(panel), messages.get("Configure Columns"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (answer != JOptionPane.OK_OPTION) {
			return;
		}
		for (java.util.Map.Entry<javax.swing.table.TableColumn, javax.swing.JCheckBox> entry : boxes.entrySet()) {
			javax.swing.table.TableColumn column = entry.getKey();
			javax.swing.JTable table = owners.get(column);
			java.util.List<javax.swing.table.TableColumn> hidden = hiddenColumns(table);
			// Whether a column is shown is read again from the hidden list when applying, not from
			// the box's initial state.
			boolean shown = !hidden.contains(column);
			// A rechecked column leaves the hidden list and is appended at the end of the table.
			if (entry.getValue().isSelected() && !shown) {
				hidden.remove(column);
				table.getColumnModel().addColumn(column);
			} else if (!entry.getValue().isSelected() && shown && table.getColumnModel().getColumnCount() > 1) {
				table.getColumnModel().removeColumn(column);
				hidden.add(column);
			}
		}
	}

	private static void addColumnBox(javax.swing.JPanel panel, java.util.Map<javax.swing.table.TableColumn, javax.swing.JCheckBox> boxes,
			java.util.Map<javax.swing.table.TableColumn, javax.swing.JTable> owners, javax.swing.JTable table,
			javax.swing.table.TableColumn column, boolean shown) {
		Object header = column.getHeaderValue();
		// A column without a header value gets an empty label.
		javax.swing.JCheckBox box = new javax.swing.JCheckBox(header == null ? "" : header.toString(), shown);
		panel.add(box);
		boxes.put(column, box);
		owners.put(column, table);
	}

	@SuppressWarnings("unchecked")
	private static java.util.List<javax.swing.table.TableColumn> hiddenColumns(javax.swing.JTable table) {
		// Made and stored on first use, so each table keeps a single list and later calls see the
		// same hidden columns.
		Object hidden = table.getClientProperty(HIDDEN_COLUMNS);
		if (!(hidden instanceof java.util.List)) {
			hidden = new java.util.ArrayList<javax.swing.table.TableColumn>();
			table.putClientProperty(HIDDEN_COLUMNS, hidden);
		}
		return (java.util.List<javax.swing.table.TableColumn>) hidden;
	}
}
