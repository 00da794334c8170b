package icons;

/** A selected item that stands for a connector: its figure is the view that is copied or exported. */
public interface LinkItem {
	ComponentState getLinkFigure();
}
