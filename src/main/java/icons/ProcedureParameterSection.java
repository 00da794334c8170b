/*
 * Builds a procedure parameter's two rows, its data type and its description. It reports Procedure
 * Parameter as its type name whatever template type is given.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ProcedureParameterSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
        ProcedureParameter procedureParameter = (ProcedureParameter)_subject;
        List values = new ArrayList();

        // The formatter receives both the type and the parameter that owns it.
        values.add(new PropertyEntry("Type", DataTypeFormatter.formatDataType(procedureParameter.getType(), procedureParameter)));
        values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(procedureParameter)));

        return values;
	}

	@Override
	protected String getTypeName(String _templateType)
	{
		return "Procedure Parameter";
	}

	
}
