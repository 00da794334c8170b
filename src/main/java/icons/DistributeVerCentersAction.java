/*
 * Distribute action supplying its label, 'V' mnemonic and icon to the shared base, and calling the
 * editor's vertical-center distribution.
 */
package icons;

public class DistributeVerCentersAction extends DistributeActionBase
{
    public DistributeVerCentersAction()
    {
        super("By Vertical Centers", 'V', "icons/VPUML/toolbar/DistributeUniformVerCenter.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeVerCenters();
    }
}
