/*
 * Builds sequence-flow rows in three steps: the from and to properties, then a condition-type row,
 * then quantity and expression. The type name is also fixed.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BpSequenceFlowPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		// The cast runs before any row is added, so an element of the wrong type leaves the rows
		// untouched and throws ClassCastException.
		UmlSequenceFlow sf = (UmlSequenceFlow) me;
		super.addProperties(me, rows, hiddenProperties, new String[] { "from",
				"to" }, (String[]) null, settings);
		// This row is added between the two addProperties calls. Its label comes from getLabel and
		// its value from ValueMappings.
		rows.add(new PropertyEntry(DocumentationFormatter
				.getLabel("conditionType"), ValueMappings.transitionConditionName(sf
				.getConditionType())));
		super.addProperties(me, rows, hiddenProperties, new String[] {
				"quantity", "expression" }, (String[]) null, settings);
	}

	@Override
	protected String getTypeName(String old) {
		// Always returns BPSequenceFlow, whatever name is passed in.
		return "BPSequenceFlow";
	}

}
