/*
 * Base Swing action whose name is the translated string, which is also stored as its short
 * description.
 */
package icons;

import javax.swing.AbstractAction;

public abstract class NamedAction extends AbstractAction {
    public NamedAction(String s) {
        super.putValue(NAME, Messages.getInstance().translate(s));
        super.putValue(SHORT_DESCRIPTION, getName());
    }

    public String getName() {
        return (String) getValue(NAME);
    }
}
