/*
 * An HTML escaper that the documentation templates call on an instance.
 */
package com.vp.instantgenerator.rest.java;

/**
 * Escapes text for HTML; the REST documentation templates use it as "$esc".
 */
public class HTMLEscape
{
	/** The text with &amp;, &lt;, &gt;, &quot; and ' replaced by entities; null gives "". */
	public String html(String text)
	{
		if (text == null)
		{
			return "";
		}
		// Sixteen characters of headroom cover a few entities without regrowing the buffer; "a<b"
		// becomes "a&lt;b".
		StringBuilder out = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					out.append("&amp;");
					break;
				case '<':
					out.append("&lt;");
					break;
				case '>':
					out.append("&gt;");
					break;
				case '"':
					out.append("&quot;");
					break;
				case '\'':
					// The numeric entity is used for the single quote.
					out.append("&#39;");
					break;
				default:
					out.append(c);
			}
		}
		return out.toString();
	}
}
