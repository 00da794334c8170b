/*
 * Wraps a chart code element so plug-ins can read it as an IChartCode.
 */
package icons;

import com.vp.plugin.model.IChartCode;

/**
 * Plug-in view of a chart code.
 */
public class ChartCodeWrapper extends MetaModelElementWrapper implements IChartCode {

	public ChartCodeWrapper(ModelElement2 code) {
		super(code);
	}
}
