package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * How element ids appear in an exported sheet. An element is shown under the id registered for
 * it with {@link #putId}, or under its model id when none was registered; reading a sheet back
 * turns the shown ids into model ids again.
 */
public class ColumnSettings {

	private final Map<String, String> shownIds = new HashMap<String, String>();
	private final Map<String, String> modelIds = new HashMap<String, String>();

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

	/** The model id as the export writes it: same as {@link #formatId}. */
	public String getModelId(String modelId) {
		return formatId(modelId);
	}

	/** The model id registered for a shown id, or null when none was registered. */
	public String toModelId(String shownId) {
		return modelIds.get(shownId);
	}

	/** The model id for a shown id when one was registered, else the value as it is. */
	public String mapId(String value) {
		String modelId = modelIds.get(value);
		return modelId != null ? modelId : value;
	}
}
