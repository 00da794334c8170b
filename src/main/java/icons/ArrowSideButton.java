/*
 * Makes the narrow arrow half of a split button. Its height follows the main half, so the two
 * halves line up.
 */
package icons;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Arrow half of a ButtonPair; it keeps a reference to the main half so both share one height.
 */
final class ArrowSideButton extends TriPartButton {
	/**
	 * Queried on every getPreferredSize call, so the height follows the main button's current
	 * preferred height.
	 */
	final TriPartButton mainButton;

	ArrowSideButton(String text, 
	           ImageIcon leftIcon, ImageIcon middleIcon, ImageIcon rightIcon,  
		   ImageIcon leftOverIcon, ImageIcon middleOverIcon, ImageIcon rightOverIcon, 
		   ImageIcon leftPressedIcon, ImageIcon middlePressedIcon, ImageIcon rightPressedIcon,
		   TriPartButton mainButton) {
		super(text, leftIcon, middleIcon, rightIcon, 
				leftOverIcon, middleOverIcon, rightOverIcon, 
				leftPressedIcon, middlePressedIcon, rightPressedIcon);

		this.mainButton = mainButton;
	}

	@Override
	public Dimension getPreferredSize() {
		// Fixed 24-pixel width unless a preferred size was set explicitly.
		if (!isPreferredSizeSet()) {
			// The main button is asked each time, so a change in its height carries over to this
			// half.
			return new Dimension(24, mainButton.getPreferredSize().height);
		}
		else {
			return super.getPreferredSize();
		}
	}
}
