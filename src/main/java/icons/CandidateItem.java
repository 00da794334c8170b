/*
 * Gives typed access to a textual-analysis candidate, namely its element kind and its highlight
 * colour. The colour is kept as text and converted through Highlight, with yellow used whenever
 * the text is missing or cannot be read.
 */
package icons;

import java.awt.Color;

/**
 * A candidate model element of a textual analysis (model type "CandidateItem"): a word of the
 * problem statement taken as a possible element, with the kind of element it may become (0
 * unspecified, 1 actor, 2 class, 3 use case, ... 16 BP lane) and the colour its occurrences are
 * highlighted in.
 */
public class CandidateItem extends ModelElement {

	public static final String MODEL_TYPE = "CandidateItem";

	/** Yellow, for a candidate whose colour was not set. */
	private static final String DEFAULT_HIGHLIGHT = "FFFF00";

	public CandidateItem(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getItemType() {
		return getModelPropertyAsInt("type");
	}

	/** The colour of the candidate's highlights, kept as six hexadecimal digits. */
	public Color getHighlightColor() {
		String color = getModelPropertyAsString("highlightColor");
		try {
			// A null or empty property falls back to the yellow default.
			return new Color(new Highlight(color == null || color.length() == 0 ? DEFAULT_HIGHLIGHT : color).getRgb());
		}
		catch (NumberFormatException e) {
			return new Color(new Highlight(DEFAULT_HIGHLIGHT).getRgb());
		}
	}
}
