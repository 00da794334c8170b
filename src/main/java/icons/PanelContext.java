/*
 * Keeps a list of shown model parameters and one ModelSupport made together with the context.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * What parameter panels work in: the parameters registered as shown (each once) and the model
 * support that gives the binders of model elements.
 */
public class PanelContext {

	private final List<ModelParameter> parameters = new ArrayList<ModelParameter>();

	private final ModelSupport modelSupport = new ModelSupport();

	public void addParameter(ModelParameter parameter) {
		// Null is ignored and equal entries are kept out, so one removeParameter call takes a
		// parameter out fully.
		if (parameter != null && !parameters.contains(parameter)) {
			parameters.add(parameter);
		}
	}

	public void removeParameter(ModelParameter parameter) {
		parameters.remove(parameter);
	}

	public ModelSupport getModelSupport() {
		return modelSupport;
	}
}
