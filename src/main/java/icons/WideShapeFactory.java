/*
 * A section writer that marks every table created through createTable as full width; everything
 * else comes unchanged from SectionWriter.
 */
package icons;

final class WideShapeFactory extends SectionWriter
{
	
    public WideShapeFactory(ReportDocument writer)
    {
        super(writer);
    }
    
    
    @Override
    public ReportTable createTable(int depth, ReportContext context)
    {
        ReportTable shapeExporter = super.createTable(depth, context);
        shapeExporter.setFullWidth(true);
        return shapeExporter;
    }
}
