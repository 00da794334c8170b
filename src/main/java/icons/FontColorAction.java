/*
 * Toolbar action labelled with the localized "Font Color" text that hands each activation to the
 * owning toolbar's font colour chooser.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FontColorAction extends AbstractAction {

    final TextToolBar owner;

    public FontColorAction(TextToolBar owner) {
        super(Messages.getInstance().get("Font Color"), TextToolBar.ICON_NEXT);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.showFontColorChooser(e);
    }

}
