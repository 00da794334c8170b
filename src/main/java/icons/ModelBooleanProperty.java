package icons;

/**
 * A presenter for use with boolean model properties. 
 */
public abstract class ModelBooleanProperty 
extends
BaseElementPresenter {
	
	/**
	 * Reading always resolves with set=false. A null element gives null without calling
	 * resolveTarget.
	 */
	protected ModelElement2 resolveElement (ModelElement2 me){
		if (me == null) return null;
		return resolveTarget ( me, false);
	}
	
	/**
	 * Returns the element that holds the property.
	 *   
	 * @param me the element being shown
	 * @param set the value being written, false when reading
	 */
	protected abstract
	ModelElement2 resolveTarget (ModelElement2 me, boolean set); 
	
	protected abstract
	String getPropertyName();

	public
	void 
	setPropertyValue (ModelElement2 me, boolean value){
		// The new value is passed as set, so true and false may resolve to different targets. A
		// null target turns the write into a no-op.
		ModelElement2 mE2 = resolveTarget(me,value);
		if (mE2 != null) mE2.setModelPropertyAsBoolean(getPropertyName(), value);
	}
	
	public
	boolean 
	getPropertyValue (ModelElement2 me){
		// Reads default to false when the element or its resolved target is null.
		boolean value = false;
		me = resolveElement(me);
		if (me != null){
			value = 
				me
				.getModelPropertyAsBoolean(getPropertyName());
		}
		return value;
	}
	
}
