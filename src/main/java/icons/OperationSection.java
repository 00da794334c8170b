/*
 * Builds an operation's rows itself with a fixed list, replacing the inherited property row
 * assembly. It declares Parameter as the only child type exported beneath it. The subject must be
 * a FigureKey, because the first step casts it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class OperationSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
		FigureKey method = (FigureKey)_subject;  

        List values = new ArrayList();
		values.add(new PropertyEntry("Stereotypes", PropertyFormatter.formatStereotypes(_subject)));
		values.add(new PropertyEntry("Return type", TypeFormatter.formatType(method)));
		values.add(new PropertyEntry("Type Modifier", method.getTypeModifier()));
		// Visibility and Scope are null-checked, so a missing value becomes a null entry instead
		// of a NullPointerException. Lower, Upper and Body condition go in exactly as returned.
		values.add(new PropertyEntry("Visibility", method.getVisibility() == null ? null : method.getVisibility().getValue()));
		values.add(new PropertyEntry("Scope", method.getScope() == null ? null : method.getScope().getValue()));
		values.add(new PropertyEntry("Lower", method.getLower()));
		values.add(new PropertyEntry("Upper", method.getUpper()));
		values.add(new PropertyEntry("Body condition", method.getBodyCondition()));
		values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(method)));
		// The flags pass through the inherited toBoolean, in a fixed order from Abstract to
		// Visible.
		values.add(new PropertyEntry("Abstract", toBoolean(method.isAbstract())));
		values.add(new PropertyEntry("Leaf", toBoolean(method.isLeaf())));
		values.add(new PropertyEntry("Query", toBoolean(method.isQuery())));
		values.add(new PropertyEntry("Ordered", toBoolean(method.isOrdered())));
		values.add(new PropertyEntry("Unique", toBoolean(method.isUnique())));
		values.add(new PropertyEntry("Visible", toBoolean(method.isVisible())));

		// The transit rows come last. They are labelled through formatLabel and filled by the
		// inherited formatters using the export options.
		values.add(new PropertyEntry(PropertyFormatter.formatLabel("transitFrom"), formatTransitFrom(method, _options)));
		values.add(new PropertyEntry(PropertyFormatter.formatLabel("transitTo"), formatTransitTo(method, _options)));

        return values;
	}

	@Override
	protected String getTypeName(String _templateType)
	{
		return ElementLabels.OPERATION;
	}

   

	@Override
	protected String[] getChildTypes(ModelElement2 _subject)
	{
		return new String[] { "Parameter" };
	} 
   
}
