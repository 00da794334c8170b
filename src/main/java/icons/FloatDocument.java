/*
 * Restricts a text field to content that parses as a float. Each insertion is tested against the
 * full resulting text and silently dropped if parsing fails; for example, typing "x" after "1.5"
 * is ignored.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FloatDocument extends PlainDocument
{
	@Override
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
	{
		try
		{
			Float.parseFloat(getText(0, offset) + str + getText(offset, getLength() - offset));
			super.insertString(offset, str, a);
		}
		catch (Exception e)
		{
			// discard
		}
	}
}
