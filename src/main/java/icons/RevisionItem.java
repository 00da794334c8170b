/*
 * Describes one diagram in a revision list, pairing a diagram with its counterpart on the other
 * side of a comparison; either may be null, but not both. The id and title come from whichever
 * diagram is present, while the lock comes only from the first one. Index and depth are set from
 * outside and can be carried across items with copyStateFrom.
 */
package icons;

public class RevisionItem implements RevisionEntry {
	
	/**
	 * Stays -1 until setIndex is called.
	 */
	private int index = -1;

	private String title;
	
	private int depth;
	
	private String note;
	
	private String diagramId; 
	
	private Diagram diagram;
	
	private Diagram otherDiagram;
	
	private DiagramLock lock;
	

	public RevisionItem(Diagram diagram) {
		this(diagram,diagram);
	}
	
	public RevisionItem(Diagram diagram, Diagram otherDiagram) {
		this.diagram = diagram;
		this.otherDiagram = otherDiagram;
		
		diagramId = (diagram != null) ? diagram.getId() : otherDiagram.getId();
		DiagramProject diagramProject = (diagram != null) ? diagram.getDiagramProject() : otherDiagram.getDiagramProject();
		
		// The title stays null unless the diagram's project exists, is opened and has a root
		// model; it then holds the root model's name.
		if (diagramProject != null){
			Project project = diagramProject.getProject();
			if (project != null) {
				if (project.isOpened()) {
					ModelRoot rootModel = project.getRootModel();
					if (rootModel != null) {
						title = rootModel.getName();
					}
				}
			}
		}
		lock = (diagram != null) ? diagram.getLock() : null; 
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public DiagramLock getLock() {
		return lock;
	}
	
	public String getTitle() {
		return title;
	}

	public String getId() {
		return diagramId;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getDepth() {
		return this.depth;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Diagram getOtherDiagram() {
		return otherDiagram;
	}
	
	public void copyStateFrom(RevisionItem other) {
		// Index and depth are copied only when both items refer to the same diagram id.
		if (StringUtils.equals(this.diagramId, other.getId())) {
			this.setIndex(other.getIndex());
			this.setDepth(other.getDepth());
		}
	}
}
