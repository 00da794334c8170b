/*
 * Creates IndentRenderer objects and sets their indent text from the indentText attribute, passing
 * the current tab default as the fallback.
 */
package icons;

public class IndentRendererFactory extends ConditionReader {

	@Override
	protected Condition2 createRenderer() {
		return new IndentRenderer();
	}
	
	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
		IndentRenderer r = (IndentRenderer) renderer;
		r.setIndentText(
				settings.getAttribute("indentText", r.getIndentText())
				);
	}
}
