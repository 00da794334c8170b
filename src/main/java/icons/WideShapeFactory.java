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
        // Relies on the superclass returning a TableBuilder; any other ReportTable makes this cast
        // throw.
        ReportTable shapeExporter = (ReportTable)super.createTable(depth, context);
        shapeExporter.setFullWidth(true);
        return shapeExporter;
    }
}
