/*
 * A report table over one model element. writeElement decides whether anything is written, writes
 * the element's section keyed by its id and the table name, and finishes the factory. During
 * writeContent the element is held in a field, so column code reached through the superclass can
 * read it with getElement; the field is cleared in a finally, even when writing fails. The
 * property names come from the columns, and createColumns builds them anew on each call.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

import java.util.ArrayList;

/**
 * A details table that writes an element's properties, one row each, in the order of the
 * table's columns ({@link #createColumns()}); a property holding several elements can be written
 * as a list, one row per element.
 */
public class BasePropertyTable extends BaseDetailsTable {

	private IModelElement element;

	/** The name the report template knows the table by: the name of its class. */
	@Override
	protected String getTableName() {
		return getClass().getSimpleName();
	}

	/** Writes the element's table, when a filter is set or the model context options are enabled. */
	@Override
	protected boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData) {
		// With no filter and the model context options disabled, the table is skipped and false is
		// returned without finishing the factory.
		if (tableData.getFilter() == null && !tableData.getModelContext().getOptions().isEnabled()) {
			return false;
		}
		// The section key joins the id and the table name: id "A1" in this class gives
		// "A1BasePropertyTable".
		boolean result = writeElementSection(factory, element, tableData, element.getId() + getTableName(), element.getNickname());
		factory.finish();
		return result;
	}

	/** The columns of the table. */
	protected ColumnBuilder createColumns() {
		return new BaseColumnList(this);
	}

	/** The element whose table is being written; null outside of writing. */
	public IModelElement getElement() {
		return element;
	}

	@Override
	protected ArrayList getPropertyNames() {
		return new ArrayList(createColumns().getColumns());
	}

	@Override
	protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
		this.element = element;
		try {
			super.writeContent(element, writer, tableData);
		}
		finally {
			this.element = null;
		}
	}

	/**
	 * Writes the elements the property holds, one row each: the first row carries the property's
	 * label. A property without elements gets no row.
	 */
	protected void writeListProperty(IModelProperty property, TableCellWriter writer, ReportContext tableData) {
		IModelElement[] elements = property.getValueAsModelCollection();
		if (elements == null) {
			return;
		}
		boolean first = true;
		for (IModelElement item : elements) {
			// Null entries are skipped without using up the label, so the label goes on the first
			// non-null element.
			if (item == null) {
				continue;
			}
			int row = writer.nextRow();
			writer.write(row, 0, first ? propertyLabel(property) : "");
			writer.write(row, 1, item.getNickname());
			first = false;
		}
	}
}
