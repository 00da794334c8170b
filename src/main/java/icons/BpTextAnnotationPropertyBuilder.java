/*
 * Adds only the text property of an annotation through the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BpTextAnnotationPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] { "text" },
				(String[]) null, settings);
	}
}
