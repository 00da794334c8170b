/*
 * Each setter replaces the whole row list. It ends any cell edit, records the target and frame,
 * builds one Row per property of the shown item and hands the list to the table model, which fires
 * a full data change. Row hides three kinds of property behind name, value and set, so the model
 * treats element properties, diagram properties and the project name alike. Edits return through
 * setValueAt, which writes through the row and then either refreshes the row and the open windows
 * or shows a message. The project from setProject only decides whether the whole table is
 * read-only.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The pane that lists the properties of what the workspace has selected, as name and value, and
 * lets the modifiable ones be edited: the properties of one model element (or of the element of
 * one view), of a diagram, or the name of the project. Several items show nothing.
 */
public class PropertyPane extends JPanel implements PropertyView {
	/**
	 * The table model; each setter swaps in a new list rather than editing the old one.
	 */
	private final Rows rows = new Rows();
	private final JTable table = new JTable(rows);
	/**
	 * Only read by isReadOnly; while null, every modifiable row stays editable.
	 */
	private Project project;
	/** What getTarget returns: the item set last, as it was given. */
	private Object target;
	/** The frame showing the target, over which refused values are reported; null for the main window. */
	private Component frame;

	public PropertyPane() {
		super(new BorderLayout());
		table.setFillsViewportHeight(true);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/** The views, view, element(s), diagram or project shown; null for none. */
	public Object getTarget() {
		return target;
	}

	public void setViews(ComponentState[] views) {
		// Only a single non-null view gives rows. Two views, an empty array or null show an empty
		// table while the array is still kept as the target.
		ModelElement2 element = views != null && views.length == 1 && views[0] != null ? views[0].getModelElement() : null;
		showElement(views, element);
	}

	public void setModelElements(ModelElement2[] elements) {
		// The same rule applies to elements: a one-item array shows that element, and anything
		// else gives an empty table.
		showElement(elements, elements != null && elements.length == 1 ? elements[0] : null);
	}

	public void setModelElement(ModelElement2 element) {
		showElement(element, element);
	}

	public void setElement(DiagramElement3 diagram) {
		setElement(diagram, null);
	}

	/** Shows the properties of the diagram, shown in the frame (null for the main window). */
	public void setElement(DiagramElement3 diagram, Component frame) {
		// Ending the edit first sends a pending value to the old rows before the list is swapped.
		stopEditing();
		this.target = diagram;
		this.frame = frame;
		List<Row> list = new ArrayList<Row>();
		if (diagram != null) {
			for (DiagramProperty property : diagram.getDiagramProperties()) {
				list.add(new DiagramRow(property));
			}
		}
		rows.show(list);
	}

	/** Shows the properties of the project (its name). */
	public void setTargetProject(Project project) {
		stopEditing();
		this.target = project;
		// A project is always reported over the pane itself.
		this.frame = null;
		List<Row> list = new ArrayList<Row>();
		if (project != null) {
			list.add(new ProjectNameRow(project));
		}
		rows.show(list);
	}

	private void showElement(Object target, ModelElement2 element) {
		stopEditing();
		this.target = target;
		this.frame = null;
		List<Row> list = new ArrayList<Row>();
		if (element != null) {
			for (ModelProperty property : element.toModelPropertyArray()) {
				list.add(new ElementRow(property));
			}
		}
		rows.show(list);
	}

	private void stopEditing() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	private boolean isReadOnly() {
		// Checked on every isCellEditable call, so a project turning read-only locks the table
		// without rebuilding the rows.
		return project != null && project.isReadOnly();
	}

	/** One property: its name, its value, and how a new value is set (false if refused). */
	private abstract static class Row {
		/**
		 * Fixed when the row is built; a property that becomes modifiable later stays locked until
		 * the rows are rebuilt.
		 */
		private final boolean modifiable;

		Row(boolean modifiable) {
			this.modifiable = modifiable;
		}

		abstract String name();

		abstract Object value();

		boolean modifiable() {
			return modifiable;
		}

		abstract boolean set(Object value);
	}

	private static final class ElementRow extends Row {
		private final ModelProperty property;

		ElementRow(ModelProperty property) {
			// Editability follows the property's own flag.
			super(property.isModifiable());
			this.property = property;
		}

		String name() {
			return property.getReadableName();
		}

		Object value() {
			return property.getValueAsString(true);
		}

		boolean set(Object value) {
			// The property decides whether the value is accepted. Its false answer makes the pane
			// show a message.
			return property.setValueFromObject(value);
		}
	}

	private static final class DiagramRow extends Row {
		private final DiagramProperty property;

		DiagramRow(DiagramProperty property) {
			// A diagram row is editable exactly when its owning diagram is not read-only.
			super(!property.getOwner().isReadOnly());
			this.property = property;
		}

		String name() {
			return property.getName();
		}

		Object value() {
			return property.getValue();
		}

		boolean set(Object value) {
			// Always reports success, so the pane never refuses a diagram value.
			property.setValue(value);
			return true;
		}
	}

	private static final class ProjectNameRow extends Row {
		private final Project project;

		ProjectNameRow(Project project) {
			super(!project.isReadOnly());
			this.project = project;
		}

		String name() {
			return Messages.getInstance().getString("Name");
		}

		Object value() {
			return project.getName();
		}

		boolean set(Object value) {
			// Null becomes "" and the text is trimmed. "  Shop " is stored as "Shop", while "   "
			// is refused.
			String name = value == null ? "" : value.toString().trim();
			if (name.isEmpty()) {
				return false;
			}
			project.setName(name);
			return true;
		}
	}

	private final class Rows extends AbstractTableModel {
		private List<Row> list = new ArrayList<Row>();

		void show(List<Row> list) {
			this.list = list;
			fireTableDataChanged();
		}

		public int getRowCount() {
			return list.size();
		}

		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			return Messages.getInstance().getString(column == 0 ? "Property" : "Value");
		}

		public Object getValueAt(int row, int column) {
			Row r = list.get(row);
			return column == 0 ? r.name() : r.value();
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the value column can be edited, and only when both the project and the row
			// allow it.
			return column == 1 && !isReadOnly() && list.get(row).modifiable();
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			Row r = list.get(row);
			// A refused value leaves the rows as they were and reports the row's name and the
			// value over the frame, or over the pane when there is no frame.
			if (r.set(value)) {
				fireTableRowsUpdated(row, row);
				// the open diagrams show the new value (e.g. the name of a renamed element's views)
				Workbench.getInstance().refreshWindows();
			}
			else {
				Dialogs.showMessage(frame != null ? frame : PropertyPane.this, Messages.getInstance().get("Invalid value for {0}: {1}", r.name(), value));
			}
		}
	}
}
