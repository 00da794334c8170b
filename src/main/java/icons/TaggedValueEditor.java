/*
 * Swing editor working on a copy of an element's tagged values. It reads the element's values into
 * loaded and copies them into rows, which the table shows and edits. The chosen stereotypes'
 * definitions are added to rows as offered rows. isModified compares rows with loaded, and applyTo
 * writes the differences to an element and then reloads. Every operation that reads or changes
 * rows first stops any cell edit, so a half-typed value is kept rather than lost or written to
 * another row.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits the tagged values of an element (its "taggedValues" container, see GridRow): a table of
 * tag and value, with Add and Remove. The tagged value definitions of the stereotypes given
 * ({@link #setStereotypes}) that the element has no value for yet are offered as rows with their
 * default values. The edits stay in the editor until they are applied to an element.
 */
class TaggedValueEditor extends JPanel {

	private static final String CONTAINER_PROPERTY = "taggedValues";

	private final TabPanelHost host;

	private final ModelElement2 element;

	/** The rows shown, and the rows as last read from the element. */
	private final List<Row> rows = new ArrayList<Row>();
	private final List<Row> loaded = new ArrayList<Row>();

	/**
	 * Never null: setStereotypes replaces null with an empty array.
	 */
	private ModelElement2[] stereotypes = new ModelElement2[0];

	private final RowModel model = new RowModel();

	private final JTable table;

	TaggedValueEditor(TabPanelHost host, ModelElement2 element, ModelContext context) {
		super(new BorderLayout());
		this.host = host;
		this.element = element;
		table = new JTable(model);
		setBorder(host.createBorder(Messages.getInstance().translate("Tagged Values")));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton add = new JButton(Messages.getInstance().translate("Add"));
		JButton remove = new JButton(Messages.getInstance().translate("Remove"));
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new row gets a free name and an empty value, has no source, and is selected as
				// the last row.
				rows.add(new Row(uniqueName(), "", null));
				model.fireTableDataChanged();
				table.setRowSelectionInterval(rows.size() - 1, rows.size() - 1);
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				if (row >= 0) {
					// A pending edit is committed before the row goes, so it cannot land on the
					// row that moves into its place.
					stopEditing();
					rows.remove(row);
					model.fireTableDataChanged();
				}
			}
		});
		// The buttons are enabled once, from the element's state when the editor is built.
		boolean editable = element.canModify();
		add.setEnabled(editable);
		remove.setEnabled(editable);
		buttons.add(add);
		buttons.add(remove);
		add(buttons, BorderLayout.SOUTH);
		reset();
	}

	/** Shows the element's tagged values again (and the offered rows), dropping the edits. */
	void reset() {
		stopEditing();
		loaded.clear();
		// A missing container, or one that is not a MetaModelElement, leaves loaded empty.
		ModelElement2 container = element.getModelPropertyAsCompositeMetaModelElement(CONTAINER_PROPERTY);
		if (container instanceof MetaModelElement) {
			for (ModelElement child : ((MetaModelElement) container).toChildrenArray("TaggedValue")) {
				TaggedValue value = (TaggedValue) child;
				// A null value is stored as "", so the comparisons in isModified never meet null.
				loaded.add(new Row(value.getName(), value.getValue() == null ? "" : value.getValue(), value));
			}
		}
		rows.clear();
		for (Row row : loaded) {
			// Rows are copied because name and value can change, so edits to rows leave loaded as
			// read.
			rows.add(new Row(row.name, row.value, row.source));
		}
		offerDefinitions();
		model.fireTableDataChanged();
	}

	/** Whether the rows differ from the element's tagged values. */
	boolean isModified() {
		stopEditing();
		if (rows.size() != loaded.size()) {
			return true;
		}
		// The comparison is by position: the same values in another order count as modified.
		for (int i = 0; i < rows.size(); i++) {
			Row row = rows.get(i);
			Row old = loaded.get(i);
			// Sources are compared by identity, so a row added for an existing tag name is still
			// new.
			if (row.source != old.source || !row.name.equals(old.name) || !row.value.equals(old.value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes the rows into the item's element: values are set, renamed, made for new rows and
	 * removed for removed rows. Whether anything was written.
	 */
	boolean applyTo(SpecItem item) {
		if (!isModified()) {
			return false;
		}
		ModelElement2 target = item.getElement();
		ModelElement2 container = target.getModelPropertyAsCompositeMetaModelElement(CONTAINER_PROPERTY);
		// Loaded values whose source no longer appears in any row were removed by the user and are
		// deleted first.
		for (Row old : loaded) {
			if (!containsSource(old.source) && container != null) {
				container.removeChild(old.source);
			}
		}
		for (Row row : rows) {
			TaggedValue value = row.source;
			if (value == null) {
				// A container is created only when a new row needs one, and it is stored on the
				// element.
				if (!(container instanceof MetaModelElement)) {
					container = target.getModelRepository().createElement("TaggedValueContainer");
					target.setModelPropertyAsCompositeMetaModelElement(CONTAINER_PROPERTY, container);
				}
				value = (TaggedValue) ((MetaModelElement) container).createChild("TaggedValue", row.name);
				// Only offered rows carry a definition; rows added with the button have none.
				if (row.definition != null) {
					value.setDefinition(row.definition);
				}
			} else if (!row.name.equals(value.getName())) {
				value.setName(row.name);
			}
			// Every row's value is written, changed or not.
			value.setValue(row.value);
		}
		// Reloading makes loaded match what was written, so isModified is false afterwards.
		reset();
		return true;
	}

	/** No stereotype's definitions are offered any more. */
	void clearStereotypes() {
		setStereotypes(new ModelElement2[0]);
	}

	/** Offers the tagged value definitions of the stereotypes that have no row yet. */
	void setStereotypes(ModelElement2[] selection) {
		stopEditing();
		stereotypes = selection == null ? new ModelElement2[0] : selection;
		// rows offered for stereotypes no longer selected go, unless they were edited
		for (int i = rows.size() - 1; i >= 0; i--) {
			Row row = rows.get(i);
			// An offered row still holding its default is dropped: default "low" left unchanged
			// goes, while a value edited to "high" stays as an ordinary row.
			if (row.definition != null && row.source == null && row.value.equals(row.offered)) {
				rows.remove(i);
			}
		}
		// Rows for stereotypes still selected are offered again, at the end of the table.
		offerDefinitions();
		model.fireTableDataChanged();
	}

	/** The element changed elsewhere: without edits of its own the editor shows the new values. */
	void handleChange(SpecChange event) {
		// Edits made in the table are never overwritten by changes from outside.
		if (!isModified()) {
			reset();
		}
	}

	/** Brings the tab to the front and selects the row of the tag, ready to edit its value. */
	void selectTaggedValue(String tag) {
		host.selectTab();
		for (int i = 0; i < rows.size(); i++) {
			// The first row with exactly that name, case-sensitive, is selected; an unknown tag
			// changes nothing after the tab is shown.
			if (rows.get(i).name.equals(tag)) {
				table.setRowSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 1, true));
				if (element.canModify()) {
					// The value column is opened for editing only when the element can be
					// modified.
					table.editCellAt(i, 1);
				}
				return;
			}
		}
	}

	private void offerDefinitions() {
		for (ModelElement2 stereotype : stereotypes) {
			if (!(stereotype instanceof Stereotype) || ((Stereotype) stereotype).getTaggedValueDefinitions() == null) {
				continue;
			}
			for (TaggedValueDefinition definition : ((Stereotype) stereotype).getTaggedValueDefinitions().toDefinitionArray()) {
				// A definition whose name is already a row is not offered again, whatever
				// stereotype that row came from.
				if (findRow(definition.getName()) == null) {
					Row row = new Row(definition.getName(), definition.getDefaultValue() == null ? "" : definition.getDefaultValue(), null);
					row.definition = definition;
					// The default as offered is kept so setStereotypes can tell whether the row
					// was edited.
					row.offered = row.value;
					rows.add(row);
				}
			}
		}
	}

	private Row findRow(String name) {
		for (Row row : rows) {
			// Exact, case-sensitive match; the first row with the name is returned.
			if (row.name.equals(name)) {
				return row;
			}
		}
		return null;
	}

	private boolean containsSource(TaggedValue source) {
		for (Row row : rows) {
			if (row.source == source) {
				return true;
			}
		}
		return false;
	}

	private String uniqueName() {
		String base = host.getTagLabel();
		String name = base;
		// Numbering starts at 2: with base "Tag", the names tried are "Tag", "Tag2", "Tag3" and so
		// on until one is free.
		for (int i = 2; findRow(name) != null; i++) {
			name = base + i;
		}
		return name;
	}

	private void stopEditing() {
		if (table.isEditing()) {
			// Commits the typed text through setValueAt.
			table.getCellEditor().stopCellEditing();
		}
	}

	/** A tag and its value; source is the element's tagged value, null for a row not applied yet. */
	private static final class Row {
		String name;
		String value;
		/**
		 * The element's own tagged value, compared by identity; final because a row never switches
		 * to another value.
		 */
		final TaggedValue source;
		TaggedValueDefinition definition;
		String offered;

		Row(String name, String value, TaggedValue source) {
			// A null name becomes "", so name.equals never meets null.
			this.name = name == null ? "" : name;
			this.value = value;
			this.source = source;
		}
	}

	private final class RowModel extends AbstractTableModel {
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int column) {
			// The tag column is titled with the host's tag label, the same text used for new row
			// names.
			return column == 0 ? host.getTagLabel() : Messages.getInstance().translate("Value");
		}

		public Object getValueAt(int row, int column) {
			return column == 0 ? rows.get(row).name : rows.get(row).value;
		}

		public boolean isCellEditable(int row, int column) {
			// Values are editable whenever the element is; names also need the host to allow tag
			// editing.
			return element.canModify() && (column == 1 || host.isTagEditable());
		}

		public void setValueAt(Object value, int row, int column) {
			String text = value == null ? "" : value.toString();
			if (column == 0) {
				// Names are trimmed, and a blank name or one already used, including the row's
				// own, is ignored, so names stay unique and non-empty.
				if (text.trim().length() > 0 && findRow(text.trim()) == null) {
					rows.get(row).name = text.trim();
				}
			} else {
				// Values are stored as typed, untrimmed; null becomes "".
				rows.get(row).value = text;
			}
			fireTableRowsUpdated(row, row);
		}
	}
}
