/*
 * Builds a parameter set's rows: the returned result set's name, the create statement and the
 * description. It lists ProcedureParameter as the child type exported beneath it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ProcedureParameterSetSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
        ProcedureParameterSet parameterSet = (ProcedureParameterSet)_subject;
        List values = new ArrayList();

		// A set with no result set gets a null entry instead of failing on getName.
		values.add(new PropertyEntry("Return resultset", parameterSet.getResultSet() == null ? null : parameterSet.getResultSet().getName()));
		values.add(new PropertyEntry("Create Statement", parameterSet.getCreateStatement()));
		values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(parameterSet)));

        return values;
	}

	@Override
	protected String getTypeName(String _templateType)
	{
		return DbTypeNames.PROCEDURE_PARAMETER_SET;
	}

	@Override
	protected String[] getChildTypes(ModelElement2 _subject)
	{
		return new String[] { "ProcedureParameter" };
	}
}
