/*
 * Adds an attachments section to a user story report. writeElement first checks the gate and skips
 * anything that is not a user story with references. It then optionally adds a titled section and
 * hands off to the base class, which uses writeHeader and writeContent, before finishing the
 * factory. Each reference becomes a row holding its translated kind and its url property.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReference;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.property.IModelProperty;

/**
 * Writes the attachments of a user story (its references: files, folders, URLs, diagrams,
 * shapes, model elements) as a two-column table of kind and target.
 */
public class AttachmentsTable extends BaseDetailsTable {

	private static final String[] KINDS = { "File", "URL", "Diagram", "Folder", "Shape", "Model Element" };

	@Override
	protected String getTableName() {
		return "UserStoryAttachmentsTable";
	}

	@Override
	protected boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData) {
		// Same gate as the other detail tables: a filter must be set or the options enabled.
		if (tableData.getFilter() == null && !tableData.getModelContext().getOptions().isEnabled()) {
			return false;
		}
		// Returning false here writes nothing, so stories without references get no empty table.
		if (!(element instanceof IUserStory) || ((IUserStory) element).referenceCount() == 0) {
			return false;
		}
		String title = Messages.getInstance().get("Attachments");
		if (isTitleShown()) {
			factory.addSection(title, new FormatOption(true), tableData);
		}
		boolean result = super.writeElementSection(factory, element, tableData, element.getId() + "Attachments", title);
		// finish runs whatever the base call returned.
		factory.finish();
		return result;
	}

	@Override
	protected void writeHeader(TableCellWriter writer, IModelElement element) {
		writer.setHeaders(new String[] { Messages.getInstance().get("Type"), Messages.getInstance().get("Attachment") });
	}

	@Override
	protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
		for (IReference reference : ((IUserStory) element).toReferenceArray()) {
			int row = writer.nextRow();
			writer.write(row, 0, Messages.getInstance().get(kindOf(reference)));
			// The url property is read for every kind, with an empty string when the reference has
			// none.
			writer.write(row, 1, text(reference, "url"));
		}
	}

	/** The kind of the reference's target, by its "type" property (see ReferencesPanel). */
	private static String kindOf(IReference reference) {
		try {
			int type = Integer.parseInt(text(reference, "type"));
			// Out-of-range or non-numeric types fall back to File; for example "2" gives Diagram
			// and "9" gives File.
			return type >= 0 && type < KINDS.length ? KINDS[type] : KINDS[0];
		} catch (NumberFormatException e) {
			return KINDS[0];
		}
	}

	private static String text(IModelElement element, String propertyName) {
		IModelProperty property = element.getModelPropertyByName(propertyName);
		// A missing property and a null value both yield "", so callers never see null.
		String value = property == null ? null : property.getValueAsString();
		return value == null ? "" : value;
	}
}
