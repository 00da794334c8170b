/*
 * Contract for a swimlane shape that takes the ids of its header and compartment shapes as arrays
 * and accepts child component states.
 */
package icons;

/**
 * A swimlane figure: it holds its partition header and compartment figures as children and keeps
 * their ids.
 */
public interface SwimlaneContainer {

	void setHeaderIds(String[] headerIds);

	void setCompartmentIds(String[] compartmentIds);

	void addChild(ComponentState child);
}
