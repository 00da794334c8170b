/*
 * Models the details diagram of a use case and the lookups around it. The constructor binds the
 * diagram to its use case as owner and copies the use case's name. Style values are kept as
 * generic diagram properties and read back with defaults. findDiagram ties the two together: it
 * resolves the id the use case stores, and with create it builds, registers and records a new
 * diagram.
 */
package icons;

/**
 * The details diagram of a use case ("UseCaseDescriptionDiagram"): it shows the use case's
 * description, flow of events and notes, and keeps the style its details editor uses (font size
 * and colour, line and fill style, routing, zoom). The use case records the diagram's id in its
 * "useCaseDescriptionDiagramId" property; the description text is stored in the project's file
 * store under getDescriptionPath(use case id).
 */
public class UseCaseDiagram2 extends DiagramElement3 {

	public static final String DIAGRAM_TYPE = "UseCaseDescriptionDiagram";
	public static final String DIAGRAM_ID_PROPERTY = "useCaseDescriptionDiagramId";

	public static final String FONT_SIZE = "fontSize";
	public static final String FONT_COLOR = "fontColor";
	public static final String LINE_STYLE = "lineStyle";
	public static final String FILL_STYLE = "fillStyle";
	public static final String ROUTING = "routing";
	public static final String ZOOM_LEVEL = "zoomLevel";

	private final ModelElement2 useCase;

	public UseCaseDiagram2(ModelElement2 useCase) {
		super(DIAGRAM_TYPE);
		this.useCase = useCase;
		setOwnerElement(useCase);
		// The name is copied once here; a later rename of the use case shows only after
		// updateNickname is called again.
		updateNickname();
	}

	/** The use case this diagram details. */
	public ModelElement2 getUseCase() {
		return useCase;
	}

	/** Names the diagram after its use case. */
	public void updateNickname() {
		// A diagram made with a null use case keeps whatever name it already had.
		if (useCase != null) {
			setName(useCase.getNickname());
			setNickname(useCase.getNickname());
		}
	}

	// ---------------------------------------------------------------- style

	public void setFontSize(byte value) {
		setProperty(FONT_SIZE, Byte.valueOf(value));
	}

	public byte getFontSize() {
		return byteProperty(FONT_SIZE);
	}

	public void setFontColor(byte value) {
		setProperty(FONT_COLOR, Byte.valueOf(value));
	}

	public byte getFontColor() {
		return byteProperty(FONT_COLOR);
	}

	public void setLineStyle(byte value) {
		setProperty(LINE_STYLE, Byte.valueOf(value));
	}

	public byte getLineStyle() {
		return byteProperty(LINE_STYLE);
	}

	public void setFillStyle(byte value) {
		setProperty(FILL_STYLE, Byte.valueOf(value));
	}

	public byte getFillStyle() {
		return byteProperty(FILL_STYLE);
	}

	public void setRouting(byte value) {
		setProperty(ROUTING, Byte.valueOf(value));
	}

	public byte getRouting() {
		return byteProperty(ROUTING);
	}

	public void setZoomLevel(int level) {
		setProperty(ZOOM_LEVEL, Integer.valueOf(level));
	}

	public int getZoomLevel() {
		Object value = getProperty(ZOOM_LEVEL);
		// A missing or non-numeric zoom reads as 100.
		return value instanceof Number ? ((Number) value).intValue() : 100;
	}

	private byte byteProperty(String key) {
		Object value = getProperty(key);
		// Style values default to 0 when unset; a stored number outside the byte range is
		// narrowed, e.g. 300 becomes 44.
		return value instanceof Number ? ((Number) value).byteValue() : 0;
	}

	// ---------------------------------------------------------------- lookup

	/** True when the element has use case details to open: an existing use case. */
	public static boolean hasDetails(ModelElement2 element) {
		return element instanceof UseCase && !element.isDeleted();
	}

	/** Path of the use case's description text in the project's file store. */
	public static String getDescriptionPath(String useCaseId) {
		// For use case id "UC1" this gives "UseCaseDescription/UC1.txt"; a null id gives
		// "UseCaseDescription/null.txt".
		return "UseCaseDescription/" + useCaseId + ".txt";
	}

	/**
	 * The details diagram of the use case, found by the id the use case records; with create true
	 * a missing diagram is made, added to the project's diagrams and recorded on the use case.
	 */
	public static DiagramElement3 findDiagram(ModelElement2 useCase, boolean create) {
		if (useCase == null || useCase.getModelRepository() == null) {
			return null;
		}
		DiagramProject diagrams = useCase.getModelRepository().getDiagramProject();
		if (diagrams == null) {
			return null;
		}
		String id = useCase.getModelPropertyAsString(DIAGRAM_ID_PROPERTY);
		// A stored id whose diagram no longer exists is treated like no id, so with create a new
		// diagram replaces it.
		DiagramElement3 diagram = id == null ? null : diagrams.findDiagram(id);
		if (diagram == null && create) {
			diagram = new UseCaseDiagram2(useCase);
			diagrams.addDiagram(diagram);
			// The id is set after adding, and only if the project did not assign one; e.g. use
			// case "UC1" gets "UC1_details".
			if (diagram.getId() == null) {
				diagram.setId(useCase.getId() + "_details");
			}
			// Recording the id on the use case is what lets the next call find this diagram
			// instead of making another.
			useCase.setModelPropertyAsString(DIAGRAM_ID_PROPERTY, diagram.getId());
		}
		return diagram;
	}
}
