/*
 * Creates a TableRenderer and reads each of its options from the settings element, falling back to
 * the renderer's current value for any attribute left out.
 */
package icons;

/**
 * BP Procedure を１個から複数個含むリスト
 */
public class ProcedureTableRendererFactory extends ConditionReader {

	@Override
	protected Condition2 createRenderer() {
		return new TableRenderer();
	}
	
	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
		TableRenderer r = (TableRenderer) renderer;
		r.setTableWidth(
				settings.getAttribute("tableWidth", r.getTableWidth())
				);
		// Border options go through readBoolean because they are Boolean objects whose defaults
		// may be null.
		r.setShowRowBorder(
				readBoolean(settings, "showRowBorder", r.getShowRowBorder())
				);
		r.setShowColumnBorder(
				readBoolean(settings, "showColumnBorder", r.getShowColumnBorder())
				);
		r.setName(
				settings.getAttribute("name", r.getName())
				);
		r.setShowName(
				settings.getBooleanAttribute("showName", r.isShowName())
				);
		r.setIndentText(
				settings.getAttribute("indentText", r.getIndentText())
				);
	}
}
