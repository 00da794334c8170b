/*
 * Supplies text and icons for the selection menu's entries. Strings, such as the general label,
 * are shown as they are with no icon, and use cases show their nickname with the use case icon.
 * Any other value gets null text and no icon.
 */
package icons;

import javax.swing.Icon;

class UseCaseRenderer implements SelectionRenderer {
    private Icon useCaseIcon;
    final UseCaseFilterBar owner;
    
    UseCaseRenderer(UseCaseFilterBar owner) {
        this.owner = owner;
        useCaseIcon = IconLoader.load("icons/VPUML/diagram/usecasediagram/UseCase.png");
    }
    
    public Icon getIcon(Object value) {
        Icon icon = null;
        if (value instanceof UseCase)
            icon = useCaseIcon;
        return icon;
    }
    
    public String getText(Object value) {
        String text = null;
        if (value instanceof String)
            text = (String) value;
        else if (value instanceof UseCase)
            text = ((UseCase) value).getNickname();
        return text;
    }
    
}
