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
			return null;
		}
		IModelElement[] terms = project.toAllLevelModelElementArray(TERM_TYPE);
		if (terms == null || terms.length == 0) {
			return new GlossaryInText[0];
		}
		List<GlossaryInText> found = new ArrayList<GlossaryInText>();
		String lower = text.toLowerCase();
		int offset = 0;
		while (offset < text.length()) {
			IModelElement best = null;
			int bestLength = 0;
			if (offset == 0 || !Character.isLetterOrDigit(text.charAt(offset - 1))) {
				for (IModelElement term : terms) {
					String name = term.getName();
					if (term == element || name == null || name.length() <= bestLength) {
						continue;
					}
					int end = offset + name.length();
					if (lower.startsWith(name.toLowerCase(), offset)
							&& (end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))) {
						best = term;
						bestLength = name.length();
					}
				}
			}
			if (best != null) {
				found.add(new GlossaryInText(best, offset, bestLength));
				offset += bestLength;
			}
			else {
				offset++;
			}
		}
		return found.toArray(new GlossaryInText[found.size()]);
	}
}
