/*
 * Action listener that adds the wrapped stereotype's model element through the owning dialog
 * editor's stereotype() object.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStereotypeAction5 implements ActionListener
{
    final IStereotype stereotype;
    final OwnerDialog4 owner;

    AddStereotypeAction5(OwnerDialog4 owner, IStereotype stereotype)
    {
        this.owner = owner;
        this.stereotype = stereotype;
    }

    public void actionPerformed(ActionEvent ev)
    {
        // The stereotype must be a ModelElementWrapper or this cast throws ClassCastException, and
        // the editor is read from the owner per event.
        owner.editor.stereotype().addMetaModelElement(((ModelElementWrapper)stereotype).getModelElement());
    }
}
