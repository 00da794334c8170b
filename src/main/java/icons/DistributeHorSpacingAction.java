/*
 * Distribute action supplying its label, 'H' mnemonic and icon to the shared base, and calling the
 * editor's horizontal spacing distribution.
 */
package icons;

public class DistributeHorSpacingAction extends DistributeActionBase
{
    public DistributeHorSpacingAction()
    {
        super("Horizontally", 'H', "icons/VPUML/toolbar/DistributeHorUniformSpace.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeHorSpacing();
    }
}
