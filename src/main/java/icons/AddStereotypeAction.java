/*
 * Listener that, when fired, adds the stereotype's delegate element to the owner text input's
 * stereotype holder; the stereotype must be a MetaModelElementWrapper or the cast fails.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStereotypeAction implements ActionListener {
    final IStereotype stereotype;
    final WebTextInput owner;
    
    AddStereotypeAction( WebTextInput owner, IStereotype stereotype )
    {
        this.owner = owner;
        this.stereotype = stereotype;
    }
    
    public void actionPerformed( ActionEvent e ){
        owner.textInput.getStereotypeHolder().addMetaModelElement(
                ((MetaModelElementWrapper)stereotype).getDelegate());
    }
}
