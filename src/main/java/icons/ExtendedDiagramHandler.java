/*
 * Keeps the base diagram layout but writes the summary with ExtendedSummaryWriter.
 */
package icons;

public class ExtendedDiagramHandler extends BaseDiagramHandler 
{
    @Override
    protected SummaryWriter createFactory()
    {
        return new ExtendedSummaryWriter();
    }
}
