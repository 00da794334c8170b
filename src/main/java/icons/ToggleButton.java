/*
 * Flat button that opens the use case popup, with its All text to the left of a dropdown arrow.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

class ToggleButton extends FlatButton {
    public int getBaseHeight() {
        return baseHeight;
    }
    
    private final int baseHeight;
    final UseCaseFilterBar owner;
	public ToggleButton(UseCaseFilterBar owner) {
        this.owner = owner;
        setIcon(new DropdownArrowIcon(this, owner));
        setText(UseCaseFilterBar.ALL_LABEL);
        setHorizontalTextPosition(SwingConstants.LEFT);
        setPreferredSize(null);
        // The height with text is recorded before the border is set. The filter bar later keeps
        // this height when it clears the text.
        baseHeight = getPreferredSize().height;
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}
    
}
