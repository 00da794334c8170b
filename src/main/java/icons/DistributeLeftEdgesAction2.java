/*
 * Distribute action supplying its label, 'L' mnemonic and icon to the shared base, and calling the
 * editor's left-edge distribution.
 */
package icons;

public class DistributeLeftEdgesAction2 extends DistributeActionBase
{
    public DistributeLeftEdgesAction2()
    {
        super("By Left Edges", 'L', "icons/VPUML/toolbar/DistributeUniformLeftEdges.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeLeftEdges();
    }
}
