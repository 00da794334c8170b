/*
 * Listener that, when fired, makes the owner text input's stereotype holder ensure the named
 * stereotype using the element's model repository; WebTextInput.addStereotype(String) runs it for
 * elements shown in a view.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAction implements ActionListener {
    final String stereotypeName;
    final WebTextInput owner;
    
    EnsureStereotypeAction(WebTextInput owner, String stereotypeName)
    {
        this.owner = owner;
        this.stereotypeName = stereotypeName;
    }
    
    public void actionPerformed( ActionEvent e ){
        owner.textInput.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.textInput.getModelRepository());
    }
}
