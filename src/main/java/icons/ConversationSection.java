package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConversationSection extends ModelElementExporter
{
	@Override
	protected List createRows (ModelElement2 _subject, 
						   String _templateURL,
						   String _templateModelID, Collection _invalidFields, ExportOptions _options)
	{
		List values = new ArrayList();
		values.add(new PropertyEntry("ID", _templateURL));
		values.add(new PropertyEntry("Model ID", ModelIdFormatter.localize(_subject.getId(), _options)));
		// The Name row shows the template model ID that is passed in, not a property of the
		// subject.
		values.add(new PropertyEntry("Name", _templateModelID));

		return values;
	}

    @Override
    protected String getTypeName(String _templateType)
	{
		// The type name is fixed and ignores the template type.
		return "Conversation";
	}
   
}
