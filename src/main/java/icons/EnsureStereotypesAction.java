/*
 * When fired, does the same as EnsureStereotypeAction: the owner text input's stereotype holder
 * ensures the named stereotype with the element's repository; WebTextInput.addStereotypes runs it
 * for elements shown in a view.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypesAction implements ActionListener {
    final String stereotypeName;
    final WebTextInput owner;
    
    EnsureStereotypesAction(WebTextInput owner, String stereotypeName)
    {
        this.owner = owner;
        this.stereotypeName = stereotypeName;
    }
    
    public void actionPerformed( ActionEvent e ) {
        owner.textInput.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.textInput.getModelRepository());
    }
}
