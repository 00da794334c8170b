/*
 * Mouse listener shared by every filter chip and its remove button. Entering a chip highlights it
 * and leaving it removes the highlight.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverHandler extends MouseAdapter {
    final UseCaseFilterBar owner;
    
    HoverHandler(UseCaseFilterBar owner) {
        this.owner = owner;
    }
    
	public void mouseEntered(MouseEvent e) {
		setHighlight(e, true);
	}
    
	public void mouseExited(MouseEvent e) {
		setHighlight(e, false);
	}
    
	private void setHighlight(MouseEvent e, boolean selected) {
		Component source = e.getComponent();
		// Events from a remove button are redirected to its parent chip. Moving from the chip onto
		// its button fires the chip's exit and then the button's enter, so the chip ends up still
		// highlighted.
		if (source instanceof FlatButton)
			source = source.getParent();
		if (source instanceof UseCaseItem)
			((UseCaseItem) source).setSelected(selected);
	}
    
}
