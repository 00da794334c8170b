/*
 * Builds the row list for a confirmation element directly, replacing the inherited row assembly.
 * The rows are an ID, a localized model ID, the confirmed flag and the text.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfirmationSection extends ModelElementExporter
{
	@Override
	protected List createRows (ModelElement2 _subject, 
						   String _templateURL,
						   String _templateModelID, Collection _invalidFields, ExportOptions _options)
	{

		Confirmation confirmation = (Confirmation)_subject;
		List values = new ArrayList();
		values.add(new PropertyEntry("ID", _templateURL));
		values.add(new PropertyEntry("Model ID", ModelIdFormatter.localize(_subject.getId(), _options)));

        // The flag is boxed, so the entry holds a Boolean object. The Text row takes its value
        // from getNickname.
        values.add(new PropertyEntry("Confirmed", new Boolean(confirmation.getConfirmed())));
        values.add(new PropertyEntry("Text", confirmation.getNickname()));
   
		return values;
	}

    @Override
    protected String getTypeName(String _templateType)
	{
		return "Confirmation";
	}
   
}
