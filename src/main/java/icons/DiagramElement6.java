package icons;

/**
 * A document whose canvas is not refreshed when it is opened in presentation mode.
 */
public interface DiagramElement6 {
}
