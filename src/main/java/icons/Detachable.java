package icons;

/**
 * Reverses any hooking up to permit garbage collection. 
 */
interface Detachable {
	/**
	 * Undoes the listener or observer registrations so this object can be collected.
	 */
	void detach();
}
