/*
 * Keeps two maps between model ids and shown ids, filled together by putId. Formatting (formatId
 * and its aliases localize and getModelId) reads the model-to-shown map and falls back to the
 * input. Reading back (toModelId, resolveId and mapId) uses the shown-to-model map. write puts the
 * pairs into a sheet, so a later import can rebuild the mapping.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * How element ids appear in an exported sheet. An element is shown under the id registered for
 * it with {@link #putId}, or under its model id when none was registered; reading a sheet back
 * turns the shown ids into model ids again.
 */
public class ColumnSettings extends ExportSettings implements PropertiesSettings {

	/**
	 * Model id to shown id; whether this map is empty decides whether write adds the sheet at all.
	 */
	private final Map<String, String> shownIds = new HashMap<String, String>();
	/**
	 * Shown id to model id, filled in step with shownIds by putId.
	 */
	private final Map<String, String> modelIds = new HashMap<String, String>();
	private String typeName;

	/** The model type of the rows whose ids the table shows (the type of its id cells). */
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/** Shows the element with the model id under the given id. */
	public void putId(String modelId, String shownId) {
		shownIds.put(modelId, shownId);
		modelIds.put(shownId, modelId);
	}

	/** The id shown for the model id: the registered one, else the model id itself. */
	public String formatId(String modelId) {
		String shown = shownIds.get(modelId);
		return shown != null ? shown : modelId;
	}

	/** Same as {@link #formatId}. */
	public String localize(String id) {
		return formatId(id);
	}

	/** The model id as the export writes it: same as {@link #formatId}. */
	public String getModelId(String modelId) {
		return formatId(modelId);
	}

	/** The model id registered for a shown id, or null when none was registered. */
	public String toModelId(String shownId) {
		return modelIds.get(shownId);
	}

	/**
	 * The value as a shown id when it is one that was registered (a cell may name an element by
	 * its shown id instead of its name), else null.
	 */
	public String resolveId(String value) {
		// Gives the value back unchanged rather than its model id: after putId("m1", "A"),
		// resolveId("A") is "A" and resolveId("m1") is null.
		return value != null && modelIds.containsKey(value) ? value : null;
	}

	/** The model id for a shown id when one was registered, else the value as it is. */
	public String mapId(String value) {
		// Unlike toModelId, this never gives null for a non-null value: after putId("m1", "A"),
		// mapId("A") is "m1", while an unregistered "B" comes back as "B".
		String modelId = modelIds.get(value);
		return modelId != null ? modelId : value;
	}

	/**
	 * Adds the "IDs" sheet to the workbook, after all other sheets, when ids were registered: a
	 * header row, then one row per registered id with the shown id and the model id, so that
	 * reading the sheet back can turn the shown ids into model ids.
	 */
	public void write(ReportContext2 context, ExportOptions options) {
		if (shownIds.isEmpty()) {
			return;
		}
		ReportSheet sheet = new ReportSheet("IDs", Integer.MAX_VALUE);
		sheet.addCell(new TextCell(0, 0, "ID"));
		sheet.addCell(new TextCell(1, 0, "Model ID"));
		sheet.setHeaderRows(1);
		int row = 1;
		// Rows follow the HashMap's iteration order, not the order of the putId calls. Column 0
		// takes the shown id (the map value) and column 1 the model id (the key).
		for (Map.Entry<String, String> entry : shownIds.entrySet()) {
			sheet.addCell(new TextCell(0, row, entry.getValue()));
			sheet.addCell(new TextCell(1, row, entry.getKey()));
			row++;
		}
		context.addSheet(sheet);
	}
}
