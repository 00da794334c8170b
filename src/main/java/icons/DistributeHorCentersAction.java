/*
 * Distribute action supplying its label, 'H' mnemonic and icon to the shared base, and calling the
 * editor's horizontal-center distribution.
 */
package icons;

public class DistributeHorCentersAction extends DistributeActionBase
{
    public DistributeHorCentersAction()
    {
        super("By Horizontal Centers", 'H', "icons/VPUML/toolbar/DistributeUniformHorCenter.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeHorCenters();
    }
}
