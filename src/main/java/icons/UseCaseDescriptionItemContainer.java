/*
 * Reads and writes a use case description's layout and links as named model properties, and
 * collects its row children. getItems filters the children by type and sorts them by sequence
 * number, while getItem looks up one row by name. The widths, row height, template name and
 * sequence diagram id are plain property wrappers.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A use case description (model type "UseCaseDescriptionItemContainer"): its children are the
 * description rows (UseCaseDescriptionItem) and flow of events containers. It keeps the widths of
 * the name and value columns, the schedule row height, the template it was made from and the id
 * of the sequence diagram that realises it.
 */
public class UseCaseDescriptionItemContainer extends ModelElement {

	public static final String MODEL_TYPE = "UseCaseDescriptionItemContainer";
	public static final String DESC_NAME_COLUMN_WIDTH = "descNameColumnWidth";
	public static final String DESC_VALUE_COLUMN_WIDTH = "descValueColumnWidth";
	public static final String SCHEDULE_ROW_HEIGHT = "scheduleRowHeight";
	public static final String TEMPLATE_NAME = "templateName";
	public static final String SEQUENCE_DIAGRAM_ID = "sequenceDiagramId";

	public UseCaseDescriptionItemContainer() {
		setModelType(MODEL_TYPE);
	}

	public UseCaseDescriptionItemContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The description rows in sequence-number order. */
	public UseCaseDescriptionItem[] getItems() {
		List<UseCaseDescriptionItem> items = new ArrayList<UseCaseDescriptionItem>();
		// Children are fetched by the row model type and checked again with instanceof, so an
		// element of that type but of another class is skipped rather than cast.
		for (ModelElement2 child : toChildrenArray(UseCaseDescriptionItem.MODEL_TYPE)) {
			if (child instanceof UseCaseDescriptionItem) {
				items.add((UseCaseDescriptionItem) child);
			}
		}
		UseCaseDescriptionItem[] result = items.toArray(new UseCaseDescriptionItem[items.size()]);
		// Rows are sorted by ascending sequence number, and Arrays.sort on objects is stable, so
		// rows with equal numbers, e.g. two rows both at 0, keep the order the children came in.
		Arrays.sort(result, new Comparator<UseCaseDescriptionItem>() {
			public int compare(UseCaseDescriptionItem a, UseCaseDescriptionItem b) {
				return Integer.compare(a.getSequenceNumber(), b.getSequenceNumber());
			}
		});
		return result;
	}

	/** The row of the name, or null. */
	public UseCaseDescriptionItem getItem(String name) {
		ModelElement2 item = getChildByName(UseCaseDescriptionItem.MODEL_TYPE, name);
		// A child found by name but of another class gives null, the same as no child at all.
		return item instanceof UseCaseDescriptionItem ? (UseCaseDescriptionItem) item : null;
	}

	/**
	 * Width of the name column; its value when never set is whatever getModelPropertyAsInt
	 * returns.
	 */
	public int getDescNameColumnWidth() {
		return getModelPropertyAsInt(DESC_NAME_COLUMN_WIDTH);
	}

	public void setDescNameColumnWidth(int value) {
		setModelPropertyAsInt(DESC_NAME_COLUMN_WIDTH, value);
	}

	public int getDescValueColumnWidth() {
		return getModelPropertyAsInt(DESC_VALUE_COLUMN_WIDTH);
	}

	public void setDescValueColumnWidth(int value) {
		setModelPropertyAsInt(DESC_VALUE_COLUMN_WIDTH, value);
	}

	public int getScheduleRowHeight() {
		return getModelPropertyAsInt(SCHEDULE_ROW_HEIGHT);
	}

	public void setScheduleRowHeight(int value) {
		setModelPropertyAsInt(SCHEDULE_ROW_HEIGHT, value);
	}

	public String getTemplateName() {
		return getModelPropertyAsString(TEMPLATE_NAME);
	}

	public void setTemplateName(String value) {
		setModelPropertyAsString(TEMPLATE_NAME, value);
	}

	public String getSequenceDiagramId() {
		return getModelPropertyAsString(SEQUENCE_DIAGRAM_ID);
	}

	public void setSequenceDiagramId(String value) {
		setModelPropertyAsString(SEQUENCE_DIAGRAM_ID, value);
	}
}
