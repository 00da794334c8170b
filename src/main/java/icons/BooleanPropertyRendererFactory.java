/*
 * Supplies BooleanPropertyRenderer instances to the reader; loading settings adds nothing beyond
 * what the base factory reads.
 */
package icons;

public class BooleanPropertyRendererFactory extends PropertyHandlerFactoryBase {

	@Override
	protected Condition2 createRenderer() {
		return new BooleanPropertyRenderer();
	}
	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
		super.loadSettings(renderer, settings);
		BooleanPropertyRenderer r = (BooleanPropertyRenderer) renderer;
	}
}
