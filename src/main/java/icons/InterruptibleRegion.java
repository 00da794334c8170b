package icons;

/**
 * Representa la region interrumplible de una actividad.
 */
public abstract class InterruptibleRegion extends ClassFigure{
	/**
	 * The default constructor uses the element name "InterruptibleActivityRegion".
	 */
	public InterruptibleRegion(){
		super("InterruptibleActivityRegion");
	}

	protected InterruptibleRegion(String name){
		super(name);
	}

	/**
	 * Retorna el tipo de vista para el elemento.
	 */
	@Override
	public String getDiagramKind(){
		return "ActivityDiagram";
	}
}
