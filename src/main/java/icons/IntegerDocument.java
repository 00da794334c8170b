/*
 * Accepts an insertion only when the inserted text on its own parses as an int, so pasting "12a"
 * is dropped. Unlike FloatDocument, it does not check the resulting full text.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IntegerDocument extends PlainDocument
{
	@Override
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
	{
		try
		{
			Integer.parseInt(str);
			super.insertString(offset, str, a);
		}
		catch (Exception e)
		{
			// discard
		}
	}
}
