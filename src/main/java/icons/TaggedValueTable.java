/*
 * Turns an element's tagged values, or the tagged value definitions it carries, into string rows
 * and then into a bordered HTML table. rowsOf picks the source from the showDefinitions flag and
 * reads each entry's name plus one or two text properties. toHtml wraps those rows with translated
 * headers whose count matches the row width. The flag is the only state, so set it before calling
 * either method.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.property.IModelProperty;

/**
 * The tagged values of an element as a small HTML table for a report cell: name and value of
 * each; or, showing definitions (of a stereotype), name, type and default value of each tagged
 * value definition.
 */
public class TaggedValueTable {

	private boolean showDefinitions;

	public boolean isShowDefinitions() {
		return showDefinitions;
	}

	public void setShowDefinitions(boolean showDefinitions) {
		this.showDefinitions = showDefinitions;
	}

	/** The rows the table shows for the element, each { name, value } or { name, type, default }. */
	public String[][] rowsOf(IModelElement element) {
		IModelElement[] entries;
		if (showDefinitions) {
			// Definitions are the children of the model held in the element's
			// "taggedValueDefinitions" property; no such property or model gives no rows.
			IModelElement container = modelOf(element, "taggedValueDefinitions");
			entries = container == null ? null : container.toChildArray();
		} else {
			// The element itself is used when it is a container; otherwise the model in its
			// "taggedValues" property is used, but only if that model is a container.
			ITaggedValueContainer container = element instanceof ITaggedValueContainer ? (ITaggedValueContainer) element
					: modelOf(element, "taggedValues") instanceof ITaggedValueContainer ? (ITaggedValueContainer) modelOf(element, "taggedValues") : null;
			entries = container == null ? null : TaggedValueHelper.toTaggedValueArray(container);
		}
		// A missing source gives a zero-length array rather than null, so toHtml can test the
		// length directly.
		int count = entries == null ? 0 : entries.length;
		String[][] rows = new String[count][];
		for (int i = 0; i < count; i++) {
			String name = ModelNames.getName(entries[i]);
			rows[i] = showDefinitions ? new String[] { name, text(entries[i], "type"), text(entries[i], "defaultValue") }
					: new String[] { name, text(entries[i], "value") };
		}
		return rows;
	}

	/** The table as HTML, headed by its column names; "" when there are no rows. */
	public String toHtml(IModelElement element) {
		String[][] rows = rowsOf(element);
		if (rows.length == 0) {
			return "";
		}
		// The header count follows the same flag as the row width: three columns for definitions,
		// two for values.
		String[] headers = showDefinitions ? new String[] { "Name", "Type", "Default Value" } : new String[] { "Name", "Value" };
		StringBuilder html = new StringBuilder("<table border=\"1\" cellspacing=\"0\" cellpadding=\"2\"><tr>");
		for (String header : headers) {
			// Headers go through the message lookup and every cell through DiagramUtil.toHtmlText
			// before they are placed between the tags.
			html.append("<th>").append(DiagramUtil.toHtmlText(Messages.getInstance().get(header))).append("</th>");
		}
		html.append("</tr>");
		for (String[] row : rows) {
			html.append("<tr>");
			for (String cell : row) {
				html.append("<td>").append(DiagramUtil.toHtmlText(cell)).append("</td>");
			}
			html.append("</tr>");
		}
		return html.append("</table>").toString();
	}

	private static IModelElement modelOf(IModelElement element, String propertyName) {
		IModelProperty property = element.getModelPropertyByName(propertyName);
		return property == null ? null : property.getValueAsModel();
	}

	private static String text(IModelElement element, String propertyName) {
		IModelProperty property = element.getModelPropertyByName(propertyName);
		String value = property == null ? null : property.getValueAsString();
		// A missing property or a null string becomes "", so every cell holds text.
		return value == null ? "" : value;
	}
}
