/*
 * Distribute action supplying its label, 'R' mnemonic and icon to the shared base, and calling the
 * editor's right-edge distribution.
 */
package icons;

public class DistributeRightEdgesAction2 extends DistributeActionBase
{
    public DistributeRightEdgesAction2()
    {
        super("By Right Edges", 'R', "icons/VPUML/toolbar/DistributeUniformRightEdges.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeRightEdges();
    }
}
