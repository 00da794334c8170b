/*
 * Creates ProcedureListRenderer objects and gives each a trailer built from the settings element.
 */
package icons;

public class ProcedureListRendererFactory extends ConditionReader {

	@Override
	protected Condition2 createRenderer() {
		return new ProcedureListRenderer();
	}
	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
		ProcedureListRenderer r = (ProcedureListRenderer) renderer;
		r.setTrailer(new ContainedElementHandler(settings));
	}
}
