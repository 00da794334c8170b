/*
 * Adds a dfId row and a formatted store-type row for a data store directly to the rows, without
 * calling the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class DfDataStorePropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		DfDataStore dfDs = (DfDataStore) me;
		// The dfId label comes from getPropertyLabel, while the Type label is a literal.
		rows.add(new PropertyEntry(DocumentationFormatter
				.getPropertyLabel("dfId"), dfDs.getDfId()));
		rows.add(new PropertyEntry("Type", DataFlowTypeFormatter.format(dfDs
				.getStoreType())));
	}
}
