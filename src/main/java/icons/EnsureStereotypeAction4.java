/*
 * Action listener that calls ensureHasStereotype with its stored name and the owner editor's model
 * repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAction4 implements ActionListener
{
    final String name;
    final OwnerDialog3 owner;

    EnsureStereotypeAction4(OwnerDialog3 owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    public void actionPerformed(ActionEvent ev)
    {
        // The editor and the repository come from the owner when the event fires, not when this
        // listener is built.
        owner.editor.stereotype().ensureHasStereotype(name, owner.editor.getModelRepository());
    }
}
