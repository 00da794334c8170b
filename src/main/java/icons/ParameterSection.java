/*
 * Builds a parameter's rows directly instead of through the inherited assembly. The rows are
 * stereotypes, type, type modifier, direction, default value, multiplicity and description,
 * followed by the two transit rows. The subject must be a Parameter, since it is cast on entry.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ParameterSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
        Parameter parameter = (Parameter)_subject;
        List values = new ArrayList();

		values.add(new PropertyEntry("Stereotypes", PropertyFormatter.formatStereotypes(_subject)));
		values.add(new PropertyEntry("Type", TypeFormatter.formatType(parameter)));
		values.add(new PropertyEntry("Type Modifier", parameter.getTypeModifier()));
		// A missing direction yields a null entry instead of failing on getValue.
		values.add(new PropertyEntry("Direction", parameter.getDirection() == null ? null : parameter.getDirection().getValue()));
		values.add(new PropertyEntry("Default Value", parameter.getDefaultValue()));
		values.add(new PropertyEntry("Multiplicity", parameter.getMultiplicity()));
		values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(parameter))); 

		values.add(new PropertyEntry(PropertyFormatter.formatLabel("transitFrom"), formatTransitFrom(parameter, _options)));
		values.add(new PropertyEntry(PropertyFormatter.formatLabel("transitTo"), formatTransitTo(parameter, _options)));

        return values;
	}


	/**
	 * The type name is fixed and ignores the template type.
	 */
	@Override
	protected String getTypeName(String _templateType)
	{
		return "Parameter";
	}
}
