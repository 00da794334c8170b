/*
 * Adapts a Tag to the plug-in IUserStoryTag interface, passing documentation and colour reads and
 * writes to the tag; each setter calls checkWritable before it writes.
 */
package icons;

import com.vp.plugin.model.IUserStoryTag;

/**
 * Wrapper over a Tag exposing its documentation and its colours.
 */
public class UserStoryTag extends MetaModelElementWrapper implements IUserStoryTag {
	protected final Tag tagData;

	public UserStoryTag(ModelElement2 modelElement2) {
		// Throws ClassCastException unless given a Tag.
		this.tagData = (Tag) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.tagData;
	}

	@Override
	public void setDocumentation(String str) {
		checkWritable();
		// Plain documentation maps to the tag's plain-text setter, while setHTMLDocumentation
		// writes the tag's main documentation.
		this.tagData.setPlainDocumentation(str);
	}

	@Override
	public String getDocumentation() {
		return this.tagData.getPlainDocumentation();
	}

	@Override
	public void setHTMLDocumentation(String str) {
		checkWritable();
		this.tagData.setDocumentation(str);
	}

	@Override
	public String getHTMLDocumentation() {
		return this.tagData.getDocumentation();
	}

	@Override
	public String getHTMLDocumentation(boolean rtf) {
		return this.tagData.getDocumentation(rtf);
	}

	/**
	 * Colours are plain ints handed to the tag unchanged.
	 */
	public void setBackgroundColor(int color) {
		checkWritable();
		this.tagData.setBackgroundColor(color);
	}

	public int getBackgroundColor() {
		return this.tagData.getBackgroundColor();
	}

	public void setForegroundColor(int color) {
		checkWritable();
		this.tagData.setForegroundColor(color);
	}

	public int getForegroundColor() {
		return this.tagData.getForegroundColor();
	}
}
