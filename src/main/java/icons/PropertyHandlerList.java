/*
 * Keeps property handlers in insertion order in an array that is copied and grown by one on each
 * add.
 */
package icons;

public class PropertyHandlerList {
	/**
	 * Stays null until the first add, so getHandlers returns null rather than an empty array,
	 * while getHandlerCount returns 0.
	 */
	private PropertyHandler[] handlers = null;

	public void addHandler(PropertyHandler newhandler) {
		if (handlers == null) {
			handlers = new PropertyHandler[] { newhandler };
		} else {
			PropertyHandler[] newarray =
				new PropertyHandler[handlers.length + 1];
			System.arraycopy(handlers, 0, newarray, 0, handlers.length);
			newarray[newarray.length - 1] = newhandler;
			handlers = newarray;
		}
	}

	public PropertyHandler[] getHandlers() {
		return handlers;
	}

	public int getHandlerCount() {
		return handlers == null ? 0 : handlers.length;
	}
}
