package icons;

/**
 * Exactly one of the two handles is non-null, depending on which constructor was used. The label
 * is independent of both. A perspective handle also keeps its place in the perspective list.
 */
public class ElementHandle {
	private final DiagramElementHandle elementHandle;

	private final ElementProperties modelHandle;

	private String label;

	private int index;

	/** Id, name and modifiability of a handle that stands for a saved perspective (layout). */
	private String id;

	private String name;

	private boolean modifiable = true;

	/** A perspective handle, with neither a diagram nor a model handle. */
	public ElementHandle() {
		elementHandle = null;
		modelHandle = null;
	}

	public ElementHandle(final DiagramElementHandle elementHandle) {
		this.elementHandle = elementHandle;
		modelHandle = null;
	}

	public ElementHandle(final ElementProperties modelHandle) {
		elementHandle = null;
		this.modelHandle = modelHandle;
	}

	/**
	 * Built from a diagram handle, this returns whatever model handle that handle holds, which may
	 * be null.
	 */
	public ElementProperties resolveModelHandle() {
		if (elementHandle != null) {
			return elementHandle.getModelHandle();
		}

		return modelHandle;
	}

	public String getDisplayName() {
		ComponentState element = getDiagramElement();

		if (element != null) {
			return element.getName();
		} else {
			String modelType = modelHandle.getModelElement().getModelType();
			String[] aliases = ModelAliases.getInstance().getAliases(
					modelType);
			// Falls back to the first alias of the model type, or the type itself when there are
			// no aliases.
			return aliases != null && aliases.length > 0 ? aliases[0]
					: modelType;
		}
	}

	public String getNickname() {
		ComponentState element = getDiagramElement();

		if (element != null) {
			return element.getNickname();
		} else {
			ModelElement2 modelElement = modelHandle.getModelElement();
			return modelElement.getNickname(modelElement
					.getModelRepository());
		}
	}

	public ComponentState getDiagramElement() {
		if (elementHandle != null) {
			return elementHandle.getElement();
		} else {
			// With only a model handle, the diagram element is the element's master view in its
			// own project.
			return modelHandle.getModelElement()
					.getMasterModelViewDiagramElement(getRepository());
		}
	}

	public DiagramProject getRepository() {
		if (elementHandle != null) {
			return elementHandle.getElement().getDiagram().getProject();
		} else {
			return modelHandle.getModelElement().getModelRepository()
					.getDiagramProject();
		}
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isModifiable() {
		return modifiable;
	}

	public void setModifiable(boolean modifiable) {
		this.modifiable = modifiable;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
