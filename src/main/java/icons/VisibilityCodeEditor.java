/*
 * Code editor for a dependency that also applies the visibility and "virtual" modifiers typed in
 * the code. buildCode joins the modifiers and the text, and applyTo parses those modifiers back
 * into the element's visibility and its code detail's virtual flag.
 */
package icons;

import java.util.StringTokenizer;

public class VisibilityCodeEditor extends CodeEditor
{
    public VisibilityCodeEditor(AttributeKey attr, Section model, ServiceHandle service)
    {
        super(attr, model, service);
    }

    @Override
    protected void applyTo(Dependency element)
    {
        super.applyTo(element);
        String visibility = code.getModifiers();
        // Empty or null modifiers skip the parsing, so the visibility stays as the superclass left
        // it.
        if ((visibility != null) && (visibility.length() > 0))
        {
            applyVisibility(element, visibility);
        }
    }

	/**
	 * Splits the modifiers on whitespace. The last of public, private or protected wins, "virtual"
	 * anywhere sets the flag, and other tokens are ignored. For example, "protected virtual" gives
	 * PROTECTED and virtual, and "public private" gives PRIVATE.
	 */
	public static void applyVisibility(Dependency element, String visibility)
	{
		boolean isVirtual = false;

        String parsedVisibility = null;
        if (visibility != null)
        {
            StringTokenizer st = new StringTokenizer(visibility);
            while (st.hasMoreElements())
            {
                String str = st.nextToken();

                if ("virtual".equals(str))
                    isVirtual = true;
                else if ("public".equals(str) || "private".equals(str) ||
                        "protected".equals(str))
                    parsedVisibility = str;
            }
        }

        // With no visibility word, for example "static", the visibility is set to UNSPECIFIED.
        if (parsedVisibility == null)
            element.setVisibility(Visibility.UNSPECIFIED);
        else if (parsedVisibility.equals("public"))
            element.setVisibility(Visibility.PUBLIC);
        else if (parsedVisibility.equals("private"))
            element.setVisibility(Visibility.PRIVATE);
        else if (parsedVisibility.equals("protected"))
            element.setVisibility(Visibility.PROTECTED);

		GeneralizationCodeDetail detail = element.getCodeDetail();
		// An existing code detail always gets the flag, which clears it when "virtual" is absent.
		// A new detail is created only when the flag must be true.
		if (detail != null)
		{
			detail.setVirtual(isVirtual);
		}
		else if (isVirtual)
		{
			detail = (GeneralizationCodeDetail)
					element.getModelRepository().createModelElement("DotNetGeneralizationCodeDetail");
			element.setCodeDetail(detail);
			detail.setVirtual(isVirtual);
		}
	}

    @Override
    protected String buildCode()
    {
        // The modifiers and a space go before the text. For example, "public" and "Base" give
        // "public Base", and without modifiers the result is just the text.
        StringBuffer tempCode = new StringBuffer();

        if (code.getModifiers() != null && code.getModifiers().length() > 0) {
            tempCode.append(code.getModifiers()).append(" ");
        }
        tempCode.append(code.getText());
        return tempCode.toString();
    }

}
