package icons;

public class ItemNode extends AbstractNode implements ContentItem {

	public ItemNode(int type) {
		super(type);
	}

	public ItemNode(NodeContext parent, int type) {
		super(parent, type);
	}

	// ---- as an entry of a document's content (node type id 0): the object the entry is about
	// (a model element, a diagram, a special key...) and the template item that wrote it

	private Object value;
	private ItemType itemType;
	private String key;
	private String subtitle;
	private boolean hidden;
	private boolean suppressed;

	public ItemNode(Object value, ItemType itemType) {
		super(0);
		this.value = value;
		this.itemType = itemType;
	}

	/** The object the entry is about. */
	public Object getValue() {
		return value;
	}

	/** The template item that wrote the entry. */
	public ItemType getType() {
		return itemType;
	}

	/** The key of the source the entry was listed under (a parent id, "rootId"...), or null. */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/** The second line shown for the entry: as set, else the name of its template item. */
	public String getSubtitle() {
		return subtitle != null ? subtitle : itemType == null ? null : itemType.getName();
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/** Whether the entry is left out of the outline of the content. */
	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/** Whether no anchor is written for the entry. */
	public boolean isSuppressed() {
		return suppressed;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	/** The anchor links to the entry use: the key, a dot and the id of the object ("rootId.abc"). */
	public String getAnchorName() {
		Object object = value instanceof ElementRef ? ((ElementRef) value).getElement() : value instanceof DiagramRef ? ((DiagramRef) value).getDiagram() : value;
		String id;
		if (object instanceof com.vp.plugin.model.IModelElement) {
			id = ((com.vp.plugin.model.IModelElement) object).getId();
		} else if (object instanceof com.vp.plugin.diagram.IDiagramUIModel) {
			id = ((com.vp.plugin.diagram.IDiagramUIModel) object).getId();
		} else if (object instanceof ModelElement2) {
			id = ((ModelElement2) object).getId();
		} else {
			id = String.valueOf(object);
		}
		return key == null ? id : key + "." + id;
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		// Repeated in each node subclass so the ItemNode overload of visit is chosen.
		return visitor.visit(this, arg);
	}

}
