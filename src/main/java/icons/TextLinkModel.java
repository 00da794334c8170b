/*
 * Query object over a Swing document that finds link tokens by parsing the whole text again on
 * every call. Results always match the current text, but each query costs a full parse. getLinksIn
 * builds on getTokens, which builds on parse.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * The links of a text document, read from its text each time they are asked for.
 */
public class TextLinkModel {
	/**
	 * Only a reference is kept; nothing is cached, so edits show up at the next query.
	 */
	private final Document document;

	public TextLinkModel(Document document) {
		this.document = document;
	}

	/** The links that overlap the range from start (inclusive) to end (exclusive). */
	public ModelLinkToken[] getTokens(int start, int end) {
		List<ModelLinkToken> result = new ArrayList<ModelLinkToken>();
		// The result keeps the order in which the parser returned the tokens.
		for (ModelLinkToken token : parse()) {
			if (token.overlaps(start, end)) {
				result.add(token);
			}
		}
		return result.toArray(new ModelLinkToken[result.size()]);
	}

	/** The model element links that overlap the range from start (inclusive) to end (exclusive). */
	public ModelLinkToken[] getLinksIn(int start, int end) {
		List<ModelLinkToken> result = new ArrayList<ModelLinkToken>();
		// Filters the overlapping tokens again, so a result must both overlap the range and be an
		// element link.
		for (ModelLinkToken token : getTokens(start, end)) {
			if (token.isElementLink) {
				result.add(token);
			}
		}
		return result.toArray(new ModelLinkToken[result.size()]);
	}

	private ModelLinkToken[] parse() {
		try {
			ModelLinkToken[] tokens = TextUtils2.parseLinks(document.getText(0, document.getLength()));
			// parseLinks gives null for text without links, and the empty array spares callers a
			// null check.
			return tokens == null ? new ModelLinkToken[0] : tokens;
		} catch (BadLocationException e) {
			// The read covers 0 to getLength; a BadLocationException from it is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
