/*
 * Collects the distinct candidate items shown on a filtered highlight diagram once, then turns
 * their trimmed nicknames into text highlights whenever find is called. ItemLinkFinder.scan does
 * the matching itself. This class keeps the names and their candidates in parallel lists, so each
 * match can be traced back to its candidate.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds where the problem statement of a textual analysis names its candidate elements: each
 * place where a candidate's name stands as whole words (ignoring case).
 */
public class HighlightFinder {

	private final List<CandidateItem> candidates = new ArrayList<CandidateItem>();

	public HighlightFinder(FilteredHighlightDiagram diagram) {
		for (ClassFigure shape : diagram.getCandidateItems()) {
			ModelElement2 element = shape.getModelElement();
			// Only CandidateItem elements are kept, each once even when several shapes show it.
			if (element instanceof CandidateItem && !candidates.contains(element)) {
				candidates.add((CandidateItem) element);
			}
		}
	}

	/**
	 * The highlights in the text, in text order and not overlapping (the longest name wins at a
	 * place); empty when no candidate is named.
	 */
	public TextHighlight[] find(String text) {
		// Rebuilt on each call, so a renamed candidate is found under its current nickname; blank
		// nicknames are left out.
		List<String> names = new ArrayList<String>();
		List<CandidateItem> owners = new ArrayList<CandidateItem>();
		for (CandidateItem candidate : candidates) {
			String name = candidate.getNickname();
			if (name != null && name.trim().length() > 0) {
				names.add(name.trim());
				owners.add(candidate);
			}
		}
		List<TextHighlight> found = new ArrayList<TextHighlight>();
		if (text != null && !names.isEmpty()) {
			for (int[] match : ItemLinkFinder.scan(text, names)) {
				// match[2] indexes names, so owners must stay in step with it.
				CandidateItem candidate = owners.get(match[2]);
				found.add(new TextHighlight(candidate, candidate.getHighlightColor(), match[0], match[1]));
			}
		}
		return found.toArray(new TextHighlight[found.size()]);
	}

	/** Whether the candidate is shown on the analysis and not deleted, so its highlights are shown. */
	public boolean matches(CandidateItem item) {
		return item != null && candidates.contains(item) && !item.isDeleted();
	}
}
