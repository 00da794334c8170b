package icons;

/**
 * An editor part that hosts a diagram (such as DiagramHostPanel); while the part is active,
 * EditorRegistry binds the diagram it shows to it, so that the diagram's part can be looked up.
 */
public interface DiagramPart {
}
