/*
 * Wraps one textual analysis model as a content item, so the export can treat it like its other
 * items and hand it to a writer later.
 */
package icons;

import com.vp.plugin.diagram.ITextualAnalysisUIModel;

/**
 * A textual analysis in the content of an exported document: it is written as a diagram with its
 * table of the candidate classes found in the text.
 */
public class TextualAnalysisItem implements ContentItem {

	private final ITextualAnalysisUIModel model;

	public TextualAnalysisItem(ITextualAnalysisUIModel model) {
		this.model = model;
	}

	/** The textual analysis. */
	public ITextualAnalysisUIModel getModel() {
		return model;
	}

	public String toString() {
		// A null model gives "" here and not the string "null".
		return model == null ? "" : String.valueOf(model);
	}
}
