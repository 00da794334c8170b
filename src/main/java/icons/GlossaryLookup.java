/*
 * Gathers the named Term elements of the repository into two parallel lists, scans each text for
 * those names with ItemLinkFinder, and collects each matching term once in a GlossarySet.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the glossary terms of a project that texts use: a term is used where its name stands in a
 * text as whole words, ignoring case.
 */
public final class GlossaryLookup {

	private GlossaryLookup() {
	}

	/** The terms of the project's glossary used in the texts; empty without a project. */
	public static GlossarySet find(String[] texts, Project project) {
		GlossarySet result = new GlossarySet();
		ModelRepository repository = project == null ? null : project.getRepository();
		if (repository == null || texts == null) {
			return result;
		}
		// names and owners stay index-aligned: entry i of names is the name of entry i of owners,
		// which is how a match maps back to its term.
		List<String> names = new ArrayList<String>();
		List<TermElement> owners = new ArrayList<TermElement>();
		for (Iterator it = repository.elementIterator(GlossaryMatcher.TERM_TYPE); it.hasNext();) {
			Object element = it.next();
			if (element instanceof TermElement) {
				TermElement term = (TermElement) element;
				String name = term.getName();
				// Unnamed terms are skipped because they have no name to match.
				if (name != null && name.length() > 0) {
					names.add(name);
					owners.add(term);
				}
			}
		}
		if (names.isEmpty()) {
			return result;
		}
		for (String text : texts) {
			if (text != null) {
				for (int[] match : ItemLinkFinder.scan(text, names)) {
					// match[2] indexes names, so owners gives the term; GlossarySet drops a term
					// already found in an earlier text.
					result.add(owners.get(match[2]));
				}
			}
		}
		return result;
	}
}
