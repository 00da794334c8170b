package icons;

public class MenuHolder {

	protected MenuHolder(final ContextMenu menu) {
		this.menu = menu;
		// The Messages instance is fetched once, when the holder is built.
		this.registry = Messages.getInstance();
		this.localizer = registry;
	}

	public final Messages registry;

	/** Same as registry (the element menus read it under this name). */
	public final Messages localizer;
	
	final ContextMenu menu;
}
