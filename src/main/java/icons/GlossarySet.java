/*
 * Keeps an insertion-ordered list of distinct terms. add ignores null and terms already held, by
 * equals, and returns false for them; readers get a read-only view.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Glossary terms found in texts, each once, in the order first found.
 */
public class GlossarySet {

	private final List<TermElement> terms = new ArrayList<TermElement>();

	/** Adds the term unless the set holds it already. */
	public boolean add(TermElement term) {
		// contains scans the whole list, so each add takes time linear in the number of terms
		// held.
		if (term == null || terms.contains(term)) {
			return false;
		}
		return terms.add(term);
	}

	public List<TermElement> getTerms() {
		return Collections.unmodifiableList(terms);
	}
}
