/*
 * Links glossary terms found in text in two ways. findDefinition looks up the one term an
 * element's own name stands for. find collects every term's name, aliases and other forms into two
 * parallel lists, then scan picks whole-word, non-overlapping places in the text where they occur.
 * Each place is mapped back to its term through the index scan returns.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Finds where a text names glossary terms, so that those words can be linked to the terms. */
public final class ItemLinkFinder {

	/**
	 * Read only by findDefinition; the static find and scan do not use it.
	 */
	private ModelRepository repository;

	private ItemLinkFinder() {
	}

	/** A finder of the terms of the repository's glossary. */
	public ItemLinkFinder(ModelRepository repository) {
		this.repository = repository;
	}

	/** The glossary term named by the element's name (or an alias or other form of it), or null. */
	public TermElement findDefinition(DefinedElement element) {
		// Without a repository or a name, no search is made.
		String name = element.getNickname();
		if (repository == null || name == null || name.length() == 0) {
			return null;
		}
		for (ModelElement2 term : repository.getElementsOfType(TermElement.MODEL_TYPE)) {
			// The element is never reported as its own definition, and the first matching term in
			// repository order wins.
			if (term instanceof TermElement && term != element && ((TermElement) term).isNamedBy(name)) {
				return (TermElement) term;
			}
		}
		return null;
	}

	/**
	 * The places in the text naming one of the terms by its name, an alias or an other form (see
	 * {@link #scan}). Never null.
	 */
	public static ItemLinkMatch[] find(String text, TermElement[] terms) {
		if (text == null || terms == null) {
			return new ItemLinkMatch[0];
		}
		List<String> names = new ArrayList<String>();
		// owners.get(i) is the term that names.get(i) belongs to, so both lists must always grow
		// together, as addName does.
		List<TermElement> owners = new ArrayList<TermElement>();
		for (TermElement term : terms) {
			addName(names, owners, term, term.getNickname());
			for (ModelElementList list : new ModelElementList[] { term.getAliases(false), term.getOtherForms(false) }) {
				if (list != null) {
					for (Iterator it = list.metaModelElementIterator(); it.hasNext();) {
						addName(names, owners, term, ((ModelElement2) it.next()).getNickname());
					}
				}
			}
		}
		List<ItemLinkMatch> found = new ArrayList<ItemLinkMatch>();
		for (int[] match : scan(text, names)) {
			// match[2] indexes names, so it picks the owning term from the parallel owners list.
			found.add(new TermLinkMatch(match[0], match[1], owners.get(match[2])));
		}
		return found.toArray(new ItemLinkMatch[found.size()]);
	}

	private static void addName(List<String> names, List<TermElement> owners, TermElement term, String name) {
		// Null and empty names are left out, so both lists hold only usable names.
		if (name != null && name.length() > 0) {
			names.add(name);
			owners.add(term);
		}
	}

	/**
	 * The places in the text where one of the names stands as whole words (ignoring case), in
	 * ascending offset order and not overlapping: at one place the longest name wins. Each place
	 * is {offset, length, index of the name}.
	 */
	static List<int[]> scan(String text, List<String> names) {
		List<int[]> found = new ArrayList<int[]>();
		// Lowercased once and compared with each lowercased name; the original text is still used
		// for the word-boundary checks.
		String lower = text.toLowerCase();
		int offset = 0;
		while (offset < text.length()) {
			int best = -1;
			int bestLength = 0;
			// Names are tried only where a word starts: at offset 0 or after a character that is
			// not a letter or digit.
			if (offset == 0 || !Character.isLetterOrDigit(text.charAt(offset - 1))) {
				for (int i = 0; i < names.size(); i++) {
					String name = names.get(i);
					int end = offset + name.length();
					// A name wins only if it is longer than the best so far, so among names of
					// equal length the first in the list is kept.
					if (name.length() > bestLength && lower.startsWith(name.toLowerCase(), offset)
							&& (end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))) {
						best = i;
						bestLength = name.length();
					}
				}
			}
			if (best >= 0) {
				found.add(new int[] { offset, bestLength, best });
				// Skipping past the whole match keeps the found places from overlapping.
				offset += bestLength;
			} else {
				offset++;
			}
		}
		return found;
	}
}
