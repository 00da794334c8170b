package icons;

/**
 * Un punto para cambiar el flujo algoritmo. Normalmente va asociado a una condicion. 
 */
public abstract class Junction extends ClassFigure{
	public Junction(){
		super("Junction");
	}

	protected Junction(String name){
		super(name);
	}

	/**
	 * Retorna el tipo de vista para el elemento.
	 */
	@Override
	public String getDiagramKind(){
		// Junctions belong to state diagrams, unlike the activity-diagram nodes.
		return "StateDiagram";
	}
}
