/*
 * writeElementSection runs the overridable steps createWriter, writeHeader, writeContent and
 * writeFooter in that fixed order on one writer. startSection adds a section's title to the report
 * as well as an outline entry. The default content looks up each named property and turns its
 * value into text. A label row is written only when that text is not empty.
 */
package icons;

import java.util.ArrayList;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

/**
 * Base of the report tables that write the details of an element (its notes, conversations,
 * confirmations, user stories ...). A subclass decides in {@link #writeElement} which elements it
 * writes, and writes each one as a section: a titled entry of the report outline followed by a
 * table whose header, content and footer the subclass may change. By default the content is one
 * row (label, value) per property named by {@link #getPropertyNames()}.
 */
public abstract class BaseDetailsTable {

	/**
	 * Only stored and returned here; no method of this class reads it.
	 */
	private boolean titleShown = true;

	/** The name the report template knows the table by. */
	protected abstract String getTableName();

	/** Writes the details of the element, if it has any; whether anything was written. */
	protected abstract boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData);

	/** Whether each section starts with its title. */
	public boolean isTitleShown() {
		return titleShown;
	}

	public void setTitleShown(boolean titleShown) {
		this.titleShown = titleShown;
	}

	/** The writer of a section's table: by default a table of two columns, label and value. */
	protected TableCellWriter createWriter(TableFactory factory, ReportContext tableData) {
		// The default writer has two columns, which writeHeader and writeProperty assume. A
		// subclass that widens the table must override those as well.
		return factory.createTable(2, tableData);
	}

	/** The width, in percent, of the table's first column. */
	protected int getLimit() {
		return 30;
	}

	/** The names of the properties the default content writes, in order. */
	protected ArrayList getPropertyNames() {
		ArrayList names = new ArrayList();
		names.add("name");
		names.add("documentation");
		return names;
	}

	/** Starts a titled section (its title in the report and its entry in the outline). */
	protected void startSection(TableFactory factory, String sectionId, String title, ReportContext tableData) {
		// Adds both the report title and an outline entry. writeElementSection adds its own
		// outline entry but no title, so calling both for one section puts two entries in the
		// outline.
		factory.addSection(title, new FormatOption(true), tableData);
		tableData.getOutline().add(new OutlineEntry(title, sectionId));
	}

	/**
	 * Writes the table of the element: the section enters the outline under its id and title,
	 * then the header, the content and the footer are written. True once written.
	 */
	protected boolean writeElementSection(TableFactory factory, IModelElement element, ReportContext tableData, String sectionId, String title) {
		// One writer serves the whole section; the header, content and footer steps all write
		// through it.
		TableCellWriter writer = createWriter(factory, tableData);
		tableData.getOutline().add(new OutlineEntry(title, sectionId));
		writer.beginTable();
		writeHeader(writer, element);
		writeContent(element, writer, tableData);
		writeFooter(writer, factory);
		// The result is always true once the table is written. A subclass that may write nothing
		// must decide that before calling.
		return true;
	}

	/** By default the columns are headed "Name" and "Value". */
	protected void writeHeader(TableCellWriter writer, IModelElement element) {
		// The header texts come from a fresh Labels object on every call.
		ReportContext.Labels labels = new ReportContext.Labels();
		writer.setHeaders(new String[] { labels.nameHeader, labels.valueHeader });
	}

	/** By default one row for each named property the element has. */
	protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
		// Each name is cast to String, so the list must hold only strings, or a ClassCastException
		// stops the table half-written.
		for (Object name : getPropertyNames()) {
			IModelProperty property = element.getModelPropertyByName((String) name);
			// A named property the element does not have is skipped silently.
			if (property != null) {
				writeProperty(property, writer, tableData);
			}
		}
	}

	/** A row of the property's label and value; a property without value gets no row. */
	protected void writeProperty(IModelProperty property, TableCellWriter writer, ReportContext tableData) {
		String value = valueText(property);
		// Both a null value and an empty collection give empty text, so such properties leave no
		// row.
		if (value == null || value.length() == 0) {
			return;
		}
		// The row index comes from the writer; column 0 gets the label and column 1 the value.
		int row = writer.nextRow();
		writer.write(row, 0, propertyLabel(property));
		writer.write(row, 1, value);
	}

	/** The property's value as text: the names of the elements it holds, or its own text. */
	private static String valueText(IModelProperty property) {
		// A collection value takes precedence over a single one. Null entries are skipped, so
		// elements A, null, B give "A, B".
		IModelElement[] elements = property.getValueAsModelCollection();
		if (elements != null) {
			StringBuilder sb = new StringBuilder();
			for (IModelElement element : elements) {
				if (element != null) {
					sb.append(sb.length() == 0 ? "" : ", ").append(element.getNickname());
				}
			}
			return sb.toString();
		}
		IModelElement element = property.getValueAsModel();
		// A single element gives its nickname; any other value falls back to the property's own
		// text, which may be null.
		return element != null ? element.getNickname() : property.getValueAsString();
	}

	/** The label of the property: its name in words ("userStoryTags" gives "User Story Tags"), translated. */
	protected String propertyLabel(IModelProperty property) {
		String words = DiagramUtil.getDisplayName(property.getName());
		if (words.length() > 0) {
			// Only the first character is upper-cased; the rest of the display name is left as it
			// is, so "user stories" becomes "User stories".
			words = Character.toUpperCase(words.charAt(0)) + words.substring(1);
		}
		// The capitalised words are the key looked up in the message bundle.
		return Messages.getInstance().get(words);
	}

	/** Closes the table, its first column as wide as {@link #getLimit()} says. */
	protected void writeFooter(TableCellWriter writer, TableFactory factory) {
		// The edge width is set before the table is ended, so it applies to this table.
		writer.setEdgeWidth(getLimit());
		writer.endTable();
	}
}
