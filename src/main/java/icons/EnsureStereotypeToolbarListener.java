package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ensures that a stereotype with the given name exists,
 * using the owner's model repository.
 */
class EnsureStereotypeToolbarListener implements ActionListener
{
    final String stereotypeName;
    final StereotypeToolbarBuilder owner;

    EnsureStereotypeToolbarListener(StereotypeToolbarBuilder owner, String stereotypeName)
    {
        this.owner = owner;
        this.stereotypeName = stereotypeName;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event is ignored; context, meta model and repository are read on each click, so
        // later owner.context changes apply.
        owner.context.getMetaModel().ensureHasStereotype(stereotypeName,
                owner.context.getModelRepository());
    }
}
