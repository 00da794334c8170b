package icons;

import java.awt.Point;

/**
 * WireframeState is an interface implemented by Wireframe states.
 */
public interface WireframeState {

	/**
	 * Shared key string; code reading or writing the selected wireframe state by key must use this
	 * constant.
	 */
	String SELECTED_WIREFRAME_STATE_KEY = "SELECTED_WIREFRAME_STATE";

	/**
	 * @return the location of the wireframe
	 */
	public Point getWireframeLocation();

	/**
	 * Hide the wireframe.
	 */
	public void clearWireframe();
	
	
	/**
	 * Set the wireframe state.
	 * @param state the new state
	 */
	public void setWireframeState(DiagramState state);


}
