/*
 * Font state that also keeps an empty-text background colour, seeded from
 * readEmptyTextBackgroundColor and fired as fontEmptyTextBackgroundColor.
 */
package icons;

import java.awt.Color;

public class AndroidTabHostColors extends FontState
{
	private Color emptyTextBackgroundColor;

	public AndroidTabHostColors(ComponentNode componentNode)
	{
		super(componentNode);
		// The setter is used here with a ChangeSet(false), so getElement() must already work right
		// after super returns.
		setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(componentNode), new ChangeSet(false));
	}

	public void setEmptyTextBackgroundColor(Color emptyTextBackgroundColor, ChangeSet changeSet) {
		changeSet.addChange(new TabHostEmptyTextBackgroundColorChange(this));
		this.emptyTextBackgroundColor = emptyTextBackgroundColor;
		this.getElement().firePropertyChanged("fontEmptyTextBackgroundColor");
	}

	public Color getEmptyTextBackgroundColor() {
		return emptyTextBackgroundColor;
	}
}
