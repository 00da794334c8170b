/*
 * A label that shows the given image, with a small add icon pinned to its bottom-right corner and
 * hidden until setAddIconVisible turns it on.
 */
package icons;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class AddIconLabel extends JLabel {

	private final JLabel addIcon;

	final UserStoryCard2 owner;

	public boolean isAddIconVisible() {
		return addIcon.isVisible();
	}

	public AddIconLabel(UserStoryCard2 renderer, Image image) {
		super(new ImageIcon(image));
		owner = renderer;
		// The label must have its size before the add icon is placed, because the corner position
		// below is computed from getWidth and getHeight.
		setSize(getPreferredSize());

		// A null layout keeps the explicit bounds set on the add icon.
		setLayout(null);
		add(addIcon = new JLabel(IconLoader.load("icons/toolbar/Add24.png")));
		Dimension jdim = addIcon.getPreferredSize();
		addIcon.setBounds(getWidth() - jdim.width, getHeight() - jdim.height, jdim.width, jdim.height);
		addIcon.setVisible(false);
	}

	public void setAddIconVisible(boolean joined) {
		addIcon.setVisible(joined);
	}
}
