/*
 * Toolbar action labelled with the localized "Font Size" text that passes each activation to the
 * owning toolbar's font size list.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FontSizeAction extends AbstractAction {

    final TextToolBar owner;

    public FontSizeAction(TextToolBar owner) {
        super(Messages.getInstance().get("Font Size"), TextToolBar.ICON_CLOSE);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.showFontSizeList(e);
    }

}
