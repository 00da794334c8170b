/*
 * Action listener that adds the meta model element wrapped by one stereotype to the meta model of
 * the owning toolbar builder's context.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the meta model element behind the given stereotype.
 */
class AddStereotypeToolbarListener implements ActionListener
{
    final IStereotype stereotype;
    final StereotypeToolbarBuilder owner;

    AddStereotypeToolbarListener(StereotypeToolbarBuilder owner, IStereotype stereotype)
    {
        this.owner = owner;
        this.stereotype = stereotype;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The cast throws ClassCastException unless the stereotype also implements
        // MetaModelElementWrapper.
        owner.context.getMetaModel().addMetaModelElement(((MetaModelElementWrapper)stereotype).getMetaModelElement());
    }

}
