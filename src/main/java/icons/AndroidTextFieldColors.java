/*
 * Font state carrying an empty-text background colour, seeded at construction from
 * readEmptyTextBackgroundColor through the setter and a ChangeSet(false). Each set adds a change,
 * stores the colour and fires fontEmptyTextBackgroundColor.
 */
package icons;

import java.awt.Color;

public class AndroidTextFieldColors extends FontState
{
	private Color emptyTextBackgroundColor;

	public AndroidTextFieldColors(ComponentNode componentNode)
	{
		super(componentNode);
		setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(componentNode), new ChangeSet(false));
	}

	public void setEmptyTextBackgroundColor(Color emptyTextBackgroundColor, ChangeSet changeSet) {
		changeSet.addChange(new TextFieldEmptyTextBackgroundColorChange(this));
		this.emptyTextBackgroundColor = emptyTextBackgroundColor;
		this.getElement().firePropertyChanged("fontEmptyTextBackgroundColor");
	}

	public Color getEmptyTextBackgroundColor() {
		return emptyTextBackgroundColor;
	}

}
