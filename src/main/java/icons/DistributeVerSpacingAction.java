/*
 * Distribute action supplying its label, 'V' mnemonic and icon to the shared base, and calling the
 * editor's vertical spacing distribution.
 */
package icons;

public class DistributeVerSpacingAction extends DistributeActionBase
{
    public DistributeVerSpacingAction()
    {
        super("Vertically", 'V', "icons/VPUML/toolbar/DistributeVerUniformSpace.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeVerSpacing();
    }
}
