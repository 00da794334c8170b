/*
 * Distribute action supplying its label, 'T' mnemonic and icon to the shared base, and calling the
 * editor's top-edge distribution.
 */
package icons;

public class DistributeTopEdgesAction2 extends DistributeActionBase
{
    public DistributeTopEdgesAction2()
    {
        super("By Top Edges", 'T', "icons/VPUML/toolbar/DistributeUniformTopEdges.png");
    }

    @Override
    protected void applyToShape(DiagramEditor editor)
    {
        editor.distributeTopEdges();
    }
}
