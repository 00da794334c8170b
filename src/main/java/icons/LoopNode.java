package icons;

/**
 * Conjunto de arcos que contiene un bloque de estados que se repite
 * varias veces.
 */
public abstract class LoopNode extends ClassFigure{
	public LoopNode(){
		super("LoopNode");
	}

	protected LoopNode(String name){
		super(name);
	}

	/**
	 * Retorna el tipo de vista para el elemento.
	 */
	@Override
	public String getDiagramKind(){
		// Listed under activity diagrams, like join nodes and interruptible regions.
		return "ActivityDiagram";
	}
}
