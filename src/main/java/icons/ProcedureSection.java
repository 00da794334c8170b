/*
 * Gives a procedure a single Description row and its database type name. It lists
 * ProcedureParameterSet as the child type exported beneath it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ProcedureSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
        // The cast fails for a subject that is not a Procedure, even though only the documentation
        // is read.
        Procedure procedure = (Procedure)_subject;
        List values = new ArrayList();
		values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(procedure)));

        return values;
	}

	@Override
	protected String getTypeName(String _templateType)
	{
		return DbTypeNames.PROCEDURE;
	}

    @Override
    protected String[] getChildTypes(ModelElement2 _subject)
	{
		// ProcedureParameterSet is the only child type.
		return new String[] { "ProcedureParameterSet" };
	}
}
