package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/** A piece of HTML that can be put into a rich text document at an offset. */
public interface HtmlElement {

	/** Inserts the piece at the offset, with the given attributes of the text around it. */
	void insertInto(StyledDocument2 document, int offset, AttributeSet attributes) throws BadLocationException;
}
