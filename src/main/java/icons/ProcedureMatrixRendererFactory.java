/*
 * Creates ProcedureMatrixRenderer objects; that renderer has no options, so no settings are read.
 */
package icons;

public class ProcedureMatrixRendererFactory extends ConditionReader {

	@Override
	protected Condition2 createRenderer() {
		return new ProcedureMatrixRenderer();
	}
	@Override
	protected void loadSettings(Condition2 renderer, XmlElement settings) {
	}
}
