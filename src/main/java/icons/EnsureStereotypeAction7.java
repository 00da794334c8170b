/*
 * Action listener that passes its stored stereotype name to ensureHasStereotype on the
 * stereotype() object of the owner's editor.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAction7 implements ActionListener
{
    final String name;
    final StereotypeDialogOwner owner;

    EnsureStereotypeAction7(StereotypeDialogOwner owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    public void actionPerformed(ActionEvent ev)
    {
        // The editor is taken from the owner when the event fires, and the repository passed is
        // that editor's.
        owner.editor.stereotype().ensureHasStereotype(name, owner.editor.getModelRepository());
    }
}
