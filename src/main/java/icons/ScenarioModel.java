/*
 * Adapts a user story and its info element to the scenario context. The story supplies the element
 * and the scenarios; the info supplies the repository and the stored font size.
 */
package icons;

/**
 * The scenarios of a user story for its scenario editor: the story's scenarios, in the repository
 * of the info element that holds the story.
 */
public class ScenarioModel implements ScenarioContext {
	private final UserStory story;
	private final UeXcelerInfo info;
	/**
	 * Made on first request and reused afterwards, so the saving listener is added only once.
	 */
	private FontSizeModel fontSizeModel;

	public ScenarioModel(UserStory story, UeXcelerInfo info) {
		this.story = story;
		this.info = info;
	}

	public ModelElement2 getModelElement() {
		return story;
	}

	public ModelRepository getModelRepository() {
		return info.getModelRepository();
	}

	public ElementRelationList getScenarios(boolean create) {
		return story.getScenarios(create);
	}

	/** The scenarios may be edited while the repository lets the story be changed. */
	public boolean getEditFlag() {
		return getModelRepository().isEditable(story);
	}

	/** Starts at the info's font size (12 when none is set) and saves each change on the info. */
	public FontSizeModel getModelServices() {
		if (fontSizeModel == null) {
			int size = info.getFontSize();
			// A stored size of zero or below counts as unset; for example, 0 gives 12.
			fontSizeModel = new FontSizeModel(size > 0 ? size : 12, false);
			fontSizeModel.addListener(new FontChangeListener() {
				public void fontChanged(java.awt.Font font, java.awt.Font oldFont, java.awt.Font baseFont) {
					// Only the new font's size is stored; its family and style are not kept on the
					// info.
					info.setFontSize(font.getSize());
				}
			});
		}
		return fontSizeModel;
	}
}
