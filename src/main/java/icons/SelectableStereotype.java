package icons;

/** Stereotype that can be deleted */
class SelectableStereotype {

	/** Stereotype wrapped in that class */
	private Stereotype stereotype;
	
	/** Scope of the stereotype */
	private String scope;

	/** Order in list of stereotypes (see class SelectableStereotypeComparator) */
	private int order;

	/**
	 * Getter.
	 * 
	 * @return the selected.
	 */
	boolean isSelected() {
		return this.selected;
	}

	/**
	 * Setter of the property <tt>selected</tt>
	 * 
	 * @param selected The selected to set.
	 */
	void setSelected(boolean selected) {
		// Items start selected, so every stereotype is marked for deletion until unticked.
		this.selected = selected;
	}

	/** Selection state of the stereotype */
	private boolean selected = true;
	
	/**
	 * Default constructor.
	 * 
	 * @param order Order in list of stereotypes (see class SelectableStereotypeComparator)
	 * @param stereotype stereotype wrapped
	 * @param scope scope of the stereotype
	 */
	SelectableStereotype(int order, Stereotype stereotype, String scope) {
		// Order is the primary sort key, and nickname breaks ties.
		this.order = order;
		this.stereotype = stereotype;
		this.scope = scope;
	}

	/**
	 * Getter.
	 * 
	 * @return the order.
	 */
	int getOrder() {
		return this.order;
	}
	
	/**
	 * Getter.
	 * 
	 * @return the stereotype.
	 */
	Stereotype getStereotype() {
		return this.stereotype;
	}
	
	/**
	 * Getter.
	 * 
	 * @return the scope.
	 */
	String getScope() {
		return this.scope;
	}
}
