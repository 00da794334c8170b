/*
 * Turns ItemLinkFinder matches into GlossaryInText entries for the project's glossary terms at all
 * model levels, leaving out the element that owns the text.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import com.vp.plugin.glossary.GlossaryInText;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

/**
 * Finds the glossary terms of a project in a text, so that a report can link them to the terms.
 */
public class GlossaryMatcher {
	/** The model type of glossary terms (IGlossary elements). */
	public static final String TERM_TYPE = "Glossary";

	private GlossaryMatcher() {
	}

	/**
	 * The places in the text where a term's name stands as whole words (ignoring case), in
	 * ascending offset order and not overlapping: at one place the longest term wins. The element
	 * the text belongs to is not linked to itself. Null when there is no text or no project.
	 */
	public static GlossaryInText[] findTerms(String text, IModelElement element, IProject project) {
		if (text == null || project == null) {
			// Null means no lookup was possible, while an empty array means the lookup ran and
			// found nothing.
			return null;
		}
		IModelElement[] terms = project.toAllLevelModelElementArray(TERM_TYPE);
		if (terms == null || terms.length == 0) {
			return new GlossaryInText[0];
		}
		List<String> names = new ArrayList<String>();
		List<IModelElement> owners = new ArrayList<IModelElement>();
		for (IModelElement term : terms) {
			// An identity check, so only the element itself is left out; unnamed terms are skipped
			// because they cannot match.
			if (term != element && term.getName() != null && term.getName().length() > 0) {
				names.add(term.getName());
				owners.add(term);
			}
		}
		List<GlossaryInText> found = new ArrayList<GlossaryInText>();
		for (int[] match : ItemLinkFinder.scan(text, names)) {
			// match[0] and match[1] are passed on as the two offsets of the match, and match[2]
			// indexes names, whose parallel entry in owners is the term.
			found.add(new GlossaryInText(owners.get(match[2]), match[0], match[1]));
		}
		return found.toArray(new GlossaryInText[found.size()]);
	}
}
