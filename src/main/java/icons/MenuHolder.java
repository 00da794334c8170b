package icons;

public class MenuHolder {

	protected MenuHolder(final ContextMenu menu) {
		this.menu = menu;
		// The Messages instance is fetched once, when the holder is built.
		this.registry = Messages.getInstance();
	}

	public final Messages registry;
	
	final ContextMenu menu;
}
