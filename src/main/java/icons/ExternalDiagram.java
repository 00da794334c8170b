package icons;

/**
 * A diagram kept outside the project (referenced from another file); the window manager opens
 * it but does not bring its frame forward on the desktop.
 */
public abstract class ExternalDiagram extends Diagram {
}
