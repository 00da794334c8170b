/*
 * Exports the tagged values of the sheet's elements as a table, and reads such a table back to
 * mark edited values. writeSheet writes a title and then calls writeRows. writeRows makes one pass
 * to collect the distinct tag labels as columns after ID and Name, and a second pass to fill one
 * row per element. On import, parseSheet finds the ID heading row and readRowTags stores each
 * row's cells as NodeAttributes in tagsByRow, keyed by element ID. attachChildren then compares
 * them with values resolved from the model and marks the changed nodes and their ancestors.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Sheet for requirement Tagged Values.
 * 
 */
public class TaggedValuesSheet extends BaseSheetExporter {

	private static final String SHEET_NAME = "Tagged Values";
	private static final String COLUMN_TITLE = "Tagged Values";
	/**
	 * Tag cells read back by parseSheet, keyed by element ID and consumed by attachChildren; null
	 * until parseSheet has run.
	 */
	private Map tagsByRow;
	 
	/**  
	 * Writes the Tagged Values values to the report.
	 * 
	 * @param context the report context 
	 */
	@Override
	public void writeSheet(ReportContext2 context, ExportSettings settings, DiagramElement3[] elements, ExportMonitor input) {
		// Nothing is exported unless the expand-all option is set.
		ExportOptions options = (ExportOptions) settings;

		if (!options.isExpandAll()) {
			return;
		}
		ReportSheet worksheet = createSheet(context, SHEET_NAME);
		int row = 0;
		try {
			// Insert the headings
			TextCell title = new TextCell(0, row, COLUMN_TITLE);
			FontSpec font = new FontSpec(FontSpec.FONT_FAMILY, 10, FontSpec.FONT_STYLE);
			title.setHint(new CellRenderer(font));
			worksheet.addCell(title);
			// The title sits in row 0; advancing twice leaves row 1 empty and starts the table at
			// row 2.
			row++;
			row++;
			TableWriter writer = new TableWriter();
			row = writeRows(this.elements, worksheet, row, options, writer, input.getRepository());
			// writeHeader runs only after all rows are in place.
			writer.writeHeader(worksheet);
		} catch (Exception e) {
			ErrorLogger.logError(e);
		}
	}

	/**
	 * Returns the next free row; a null list writes nothing and returns row unchanged.
	 */
	private int writeRows(List elements, ReportSheet worksheet, int row, ExportOptions options, TableWriter writer, ModelRepository repository) {
		if (elements == null) {
			return row;
		}
		// Assemble a list of the unique tag names across all elements
		List headings = new ArrayList();
		// headings and exportable are parallel lists, so index i gives a column's label and its
		// visibility. ID and Name are marked not visible, so their headings get body style and
		// their cell hints are unwrapped.
		List exportable = new ArrayList();
		headings.add("ID");
		exportable.add(Boolean.FALSE);
		headings.add("Name");
		exportable.add(Boolean.FALSE);

		int count = elements.size();
		for (int i = 0; i < count; i++) {
			ElementRef2 ref = (ElementRef2) elements.get(i);
			ModelElement2 otherElement = ref.getElement();
			ModelProperty property = otherElement.getModelPropertyByName("taggedValues");
			if (property == null) {
				continue;
			}
			Object propValue = property.getValueAsObject();
			if (propValue instanceof TaggedValueContainer) {
				TaggedValueContainer container = (TaggedValueContainer) propValue;
				int tagCount = container.childrenCount();
				for (int j = 0; j < tagCount; j++) {
					TaggedValue tv = (TaggedValue) container.getChildAt(j);
					String tagName = this.getTagName(tv);
					// Columns are deduplicated by label across all elements, and the first tag
					// seen with a label sets that column's visibility. For example, two elements
					// that both carry Priority add a single Priority column.
					if (!headings.contains(tagName)) {
						headings.add(tagName);
						exportable.add(Boolean.valueOf(this.isTagVisible(tv)));
					}
				}
			}
		}
		// The Boolean flags are copied into an array that shares the indexes of headings.
		int columnCount = exportable.size();
		boolean[] visible = new boolean[columnCount];
		for (int i = 0; i < columnCount; i++) {
			visible[i] = ((Boolean) exportable.get(i)).booleanValue();
		}
		// Write the column headings
		writer.writeStrings(worksheet, 0, row, (String[]) headings.toArray(new String[headings.size()]), visible);

		row++;
		columnCount = headings.size();
		// Write the row data

		int elementCount = elements.size();
		for (int i = 0; i < elementCount; i++) {
			ElementRef2 ref = (ElementRef2) this.elements.get(i);
			ModelElement2 otherElement = ref.getElement();
			ModelProperty property = otherElement.getModelPropertyByName("taggedValues");
			if (property == null) {
				continue;
			}
			Object propValue = property.getValueAsObject();
			if (propValue instanceof TaggedValueContainer) {
				// Entries for tags an element lacks stay null, and writeCell leaves those cells
				// blank.
				Object[] values = new Object[columnCount];
				values[0] = ref.getId();
				values[1] = otherElement.getNickname();
				TaggedValueContainer container = (TaggedValueContainer) propValue;
				int tagCount = container.childrenCount();
				boolean handled = false;
				for (int j = 0; j < tagCount; j++) {
					TaggedValue tv = (TaggedValue) container.getChildAt(j);
					// The column is found by the same label that the first pass recorded.
					int tagColumn = headings.indexOf(this.getTagName(tv));
					if (tagColumn != -1) {
						handled = false;
						if (otherElement instanceof RequirementElement) {
							RequirementElement re = (RequirementElement) otherElement;
							// For requirements, the text tag shows the formatted documentation and
							// the ID tag shows the pool text instead of the stored value. Every
							// other tag is formatted from its data type.
							if (RequirementTags.isTextTaggedValue(re, tv)) {
								values[tagColumn] = DocumentationFormatter.formatDocumentation(re);
								handled = true;
							} else if (RequirementTags.isIdTaggedValue(re, tv)) {
								PoolUtils.ensureLoaded();
								values[tagColumn] = PoolUtils.poolTextOf(re);
								handled = true;
							}
						}
						if (!handled) {
							values[tagColumn] = TextUtils2.formatValue(tv.getDataType(), tv, repository);
						}
					}
				}
				writer.writeCells(worksheet, 0, row, values, visible);
				row++;
			}
		}
		return row;
	}

	/**
	 * The label combines the tag name with the stereotype name of its definition, if there is one.
	 * resolveTagValues passes such labels to splitStereotype to get the two parts back.
	 */
	private String getTagName(TaggedValue tag) {
		String tagName = tag.getName();
		String stereotypeName = null;
		TaggedValueDefinition find = tag.getDefinition();
		if (find != null) {
			Stereotype stereo = find.getStereotype();
			if (stereo != null) {
				stereotypeName = stereo.getName();
			}
		}
		return RequirementTags.formatLabel(tagName, stereotypeName, false);
	}

	/**
	 * A null tag counts as hidden; otherwise only a tag of kind 1 is hidden.
	 */
	private boolean isTagVisible(TaggedValue tag) {
		if (tag != null) {
			return tag.getKind() != 1;
		};
		return false;
	}

	@Override
	public TreeResult buildTree(TreeSource source, ModelRoot2 root, ColumnSettings columnSettings) {
		return super.buildTreeFromSheet(source, root, columnSettings, SHEET_NAME);
	}

	/**
	* Reads the tagged value columns of the table and keeps them for attachChildren
	*/
	@Override
	protected String parseSheet(ParsedSheet table, ModelRoot2 root, ColumnSettings columnSettings, TreeResult result) {
		int column = 0;
		int headings = 0;
		Map rowTags = new HashMap();
		int rows = table.getRowCount();
		// Finds the first row from row 1 on whose column 0 reads "ID", the heading row that
		// writeRows produces. If there is none, an empty map is stored and attachChildren does
		// nothing.
		for (int i = 1 ; i < rows; i++) {
			String firstValue = getCellText(table, column, i);
			if ("ID".equals(firstValue)) {
				readRowTags(table, headings, i, rowTags);
				break;
			}
		}
		// Save the tagged values for when the main spreadsheet processing takes place
		this.tagsByRow = rowTags;
		return null;
	}

	/**
	 * headings is the first column, 0 as called here. Heading cells are read rightward from it
	 * until the first blank one, and those labels set how many columns each data row has.
	 */
	private int readRowTags(SheetData table, int headings, int row, Map rowTags) {
		int maxCols = table.getColumnCount();
		/* Get the tagged values column headings */
		List tags = new ArrayList();
		for (int i = headings; i < maxCols; i++) {
			String heading = getCellText(table, i, row);
			if (heading == null || heading.trim().equals("")) {
				break;
			}
			tags.add(heading);
		}
		int columns = tags.size();
		row++;
		int maxRows = table.getRowCount();
		// Rows with a blank ID cell are skipped rather than ending the scan, which runs to the
		// last row of the table.
		for (int i = row; i < maxRows; i++) {
			String elementId = getCellText(table, headings, i);
			if (elementId == null || elementId.trim().equals("")) {
				continue;
			}
			// Read the tagged values
			List changedValues = new ArrayList();
			// Starting at headings + 2 skips ID and Name. With headings ID, Name, Priority and
			// Status, columns is 4 and j takes 2 and 3. Each NodeAttribute records its label, its
			// text and its cell position.
			for (int j = headings + 2; j < columns; j++) {
				String tag = (String) tags.get(j);
				String value = getCellText(table, j, i);
				NodeAttribute ta = new NodeAttribute(tag, value);
				ta.setHeader(tag);
				ta.setEditable(true);
				ta.setColumn(j);
				ta.setRow(i);
				changedValues.add(ta);
			}
			// Elements with no tag columns are not stored.
			if (!changedValues.isEmpty()) {
				rowTags.put(elementId, changedValues);
			}
		}
		// Returns the row just after the headings.
		return row;
	}

	/**
	* Applies any edited tagged values to the model root
	*/
	@Override
	public void attachChildren(ModelRoot2 editedRoot, ModelRepository origRepository, ColumnSettings columnSettings) {
		if (this.tagsByRow == null || this.tagsByRow.isEmpty()) {
			return;
		}
		// The copy shares editedRoot's nodes, so the changes recorded below land on them.
		ModelRoot2 root = new ModelRoot2();
		root.copyFrom(editedRoot);
		Object[] keys = this.tagsByRow.keySet().toArray();
		int count = keys.length;
		for (int i = 0; i < count; i++) {
			String id = (String) keys[i];
			// IDs that match no node in the copy are skipped.
			TreeElement node = findNode(id, root.getRoot(), columnSettings);
			if (node == null) {
				continue;
			}
			List tags = (List) this.tagsByRow.get(id);
			int numTags = tags.size();
			for (int j = 0; j < numTags; j++) {
				NodeAttribute tag = (NodeAttribute) tags.get(j);
				boolean changed = false;
				// The attribute takes the value the model now resolves to, and empty text becomes
				// null so that blank and missing compare equal. For example, original "High" and
				// resolved "" give changed true.
				String[] result = resolveTagValues(tag, node.getElement(), origRepository);
				if (result != null) {
					String newValue = result[0];
					if (newValue != null && newValue.equals("")) {
						newValue = null;
					}
					String oldValue = tag.getOriginalValue();
					changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
					tag.setChanged(changed);
					tag.setValue(newValue);
				}
				if (changed) {
					node.addChanged(tag);
					TreeElement parent = node;
					// A change walks from the node up to the root, setting each 'N' status to 'U'
					// and leaving other statuses as they are.
					while (parent != null) {
						if (parent.getStatus() == 'N') {
							// Mark unchanged ancestors as updated
							parent.setStatus('U');
						}
						parent = parent.getParent();
					}
				} else {
					// Unchanged attributes are still recorded on the node.
					node.addUnchanged(tag);
				}
			}
		}
	}

	@Override
	public void applyChanges(ModelRoot2 root, ModelRepository origRepository, ColumnSettings columnSettings) {
	}

	/**
	 * Returns a one-element array. It holds "" when the element, its taggedValues property or the
	 * tag is missing, or when the tag is hidden. Otherwise it holds the same value writeRows would
	 * show for that tag.
	 */
	private String[] resolveTagValues(NodeAttribute tag, ModelElement2 element, ModelRepository repository) {
		if (element == null) {
			return new String[]{""};
		}
		ModelProperty property = element.getModelPropertyByName("taggedValues");
		if (property == null) {
			return new String[]{""};
		}
		Object propValue = property.getValueAsObject();
		if ((TaggedValueContainer) propValue != null) {
			String tagName = tag.getTagName();
			String stereotypeName = null;
			// A label that carries a stereotype is split into the tag name and the stereotype name
			// before the lookup.
			String[] splitStereotype = RequirementTags.splitStereotype(tagName);
			if (splitStereotype != null) {
				tagName = splitStereotype[0];
				stereotypeName = splitStereotype[1];
			}
			TaggedValue tv = RequirementTags.findTaggedValue(element, tagName, stereotypeName);
			if (tv == null) {
				return new String[]{""};
			}
			if (!isTagVisible(tv)) { // non-visible Tagged Value
				return new String[]{""};
			}
			if (element instanceof RequirementElement) {
				RequirementElement re = (RequirementElement) element;
				if (RequirementTags.isTextTaggedValue(re, tv)) {
					return new String[] { DocumentationFormatter.formatDocumentation(re) };
				}
				if (RequirementTags.isIdTaggedValue(re, tv)) {
					PoolUtils.ensureLoaded();
					return new String[] { PoolUtils.poolTextOf(re) };
				}
			}
			return new String[] { TextUtils2.formatValue(tv.getDataType(), tv, repository) };
		}
		return new String[] { "" };
	}
	
} // TaggedValuesSheet
