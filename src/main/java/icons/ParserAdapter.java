/*
 * Supplies the HTML editor kit's parser by handing each parse to a new Swing ParserDelegator, with
 * the callback and the charset flag passed on unchanged.
 */
package icons;

import java.io.IOException;
import java.io.Reader;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/** The HTML parser of the rich text editor: reads HTML with the Swing HTML parser. */
public class ParserAdapter extends HTMLEditorKit.Parser {

	@Override
	public void parse(Reader reader, HTMLEditorKit.ParserCallback callback, boolean ignoreCharSet)
		throws IOException {
		new ParserDelegator().parse(reader, callback, ignoreCharSet);
	}
}
