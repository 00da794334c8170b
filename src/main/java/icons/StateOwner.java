package icons;

/** A node whose state is kept by a {@link StateDelegate}: it hears when that state changes. */
public interface StateOwner {
	/** Called after the named part of the state changed (a flag, the geometry, the ports...). */
	void stateChanged(String property);
}
