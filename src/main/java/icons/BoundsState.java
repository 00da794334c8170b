/*
 * Holds a node's position and size, storing x and y relative to the parent node while taking and
 * reporting them in absolute coordinates. Each update method adds a command to the given change
 * set, stores the value and notifies the node of the property by name. The absolute getters walk
 * up the parent chain and add up the local offsets. The node must be set before any update,
 * because updates read its parent and notify it.
 */
package icons;

public class BoundsState {

	private ComponentNode element;
	
	
	private int x;
	private int y;
	private int width;
	private int height;
	
	/**
	 * Starts every value at -1 through the update methods, using change sets that are not kept;
	 * with a parent at absolute x 50, x is stored as -1 - 50 = -51.
	 */
	public BoundsState(ComponentNode element) {
		setElement(element);
		updateX(-1, new ChangeSet(false));
		updateY(-1, new ChangeSet(false));
		updateWidth(-1, new ChangeSet(false));
		updateHeight(-1, new ChangeSet(false));
	}

	public void setElement(ComponentNode element) {
		this.element = element;
	}

	public ComponentNode getElement() {
		return element;
	}


	/**
	 * Sets the local value directly, with no command and no notification, unlike updateX.
	 */
	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Takes an absolute x; the command is added before the field changes. Example: with the parent
	 * at absolute 100, updateX(130) stores 30, and getAbsoluteX then returns 100 + 30 = 130.
	 */
	public void updateX(int x, ChangeSet changeSet) {
		SetXCommand cmd = new SetXCommand(this);
		changeSet.addCommand(cmd);
		ComponentNode element = getElement();
		ComponentNode panelElement = element.getParentElement();
		if (panelElement != null) {
			// convert to local x from absolute x
			this.x = x - panelElement.getAbsoluteX();
		} else {
			this.x = x;
		}
		element.notifyPropertyChanged("x");
	}
	
	public int getAbsoluteX() {
		ComponentNode element = getElement();
		return getAbsoluteXWithin(element.getComponentFactory());
	}
	
	/**
	 * For another factory, finds the node with the same id there and follows that node's parent
	 * chain, but still adds this object's local x; if no such node exists, only the local x is
	 * returned.
	 */
	public int getAbsoluteXWithin(ComponentFactory2 componentFactory) {
		int absoluteX;
		ComponentNode element = getElement();
		if (componentFactory != element.getComponentFactory()) {
			element = componentFactory.getComponent(element.getId());
		}
		ComponentNode panelElement = null;
		if (element != null) {
			panelElement =
				element.getParentElement();
		}
		if (panelElement != null) {
			int panelX = panelElement.getAbsoluteXWithin(componentFactory);
			absoluteX = panelX + this.x;
		} else {
			absoluteX = this.x;
		}
		return absoluteX;
	}
	
	public void updateY(int y, ChangeSet changeSet) {
		SetYCommand cmd = new SetYCommand(this);
		changeSet.addCommand(cmd);
		ComponentNode element = getElement();
		ComponentNode panelElement = element.getParentElement();
		if (panelElement != null) {
			// convert to local y from absolute y
			this.y = y - panelElement.getAbsoluteY();
		} else {
			this.y = y;
		}
		element.notifyPropertyChanged("y");
	}
	
	public int getAbsoluteY() {
		ComponentNode element = getElement();
		return getAbsoluteYWithin(element.getComponentFactory());
	}
	
	public int getAbsoluteYWithin(ComponentFactory2 componentFactory) {
		int absoluteY;
		ComponentNode element = getElement();
		if (componentFactory != element.getComponentFactory()) {
			element = componentFactory.getComponent(element.getId());
		}
		ComponentNode panelElement = null;
		if (element != null) {
			panelElement =
				element.getParentElement();
		}
		if (panelElement != null) {
			int panelY = panelElement.getAbsoluteYWithin(componentFactory);
			absoluteY = panelY + this.y;
		} else {
			absoluteY = this.y;
		}
		return absoluteY;
	}
	
	/**
	 * Width is stored as given; size is not relative to the parent.
	 */
	public void updateWidth(int width, ChangeSet changeSet) {
		SetWidthCommand cmd = new SetWidthCommand(this);
		changeSet.addCommand(cmd);
		this.width = width;
		getElement().notifyPropertyChanged("width");
	}

	public int getWidth() {
		return width;
	}

	public void updateHeight(int height, ChangeSet changeSet) {
		SetHeightCommand cmd = new SetHeightCommand(this);
		changeSet.addCommand(cmd);
		this.height = height;
		getElement().notifyPropertyChanged("height");
	}

	public int getHeight() {
		return height;
	}
}
