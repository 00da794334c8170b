/*
 * Extends an item link match, which holds a start and a length, with the term that the matched
 * text names.
 */
package icons;

/** A stretch of text naming a glossary term (by its name, an alias or an other form). */
public class TermLinkMatch extends ItemLinkMatch {

	public final TermElement term;

	public TermLinkMatch(int start, int length, TermElement term) {
		super(start, length);
		this.term = term;
	}
}
