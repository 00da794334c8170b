package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ensures that a stereotype with the given name exists,
 * using the owner's model repository.
 */
class EnsureStereotypePopupListener implements ActionListener
{
    final String stereotypeName;
    final StereotypePopupBuilder owner;

    EnsureStereotypePopupListener(StereotypePopupBuilder owner, String stereotypeName)
    {
        this.owner = owner;
        this.stereotypeName = stereotypeName;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Context, meta model and repository are looked up on every click, so later changes to
        // owner.context do take effect.
        owner.context.getMetaModel().ensureHasStereotype(stereotypeName,
                owner.context.getModelRepository());
    }

}
