/*
 * Adds only the from and to properties of a message flow by passing those two keys to the
 * inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BpMessageFlowPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] { "from",
				"to" }, (String[]) null, settings);
	}
}
