/*
 * Gives a result set a single Description row and reports ResultSet as its type name. It lists
 * DBColumn as the child type exported beneath it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ResultSetSection extends ModelElementExporter
{
   // from ModelElementExporter
   @Override
   protected List createPropertyRows (ModelElement2 _subject, Collection _invalidFields, ExportOptions _options)
	{
        // The subject is cast to DbColumn before its documentation is read.
        DbColumn resultset = (DbColumn)_subject;
        List values = new ArrayList();

		values.add(new PropertyEntry("Description", PropertyFormatter.formatDocumentation(resultset)));

        return values;
	}

	@Override
	protected String getTypeName(String _templateType)
	{
		return "ResultSet";
	}

    @Override
    protected String[] getChildTypes(ModelElement2 _subject)
	{
		return new String[] { "DBColumn" };
	}
}
