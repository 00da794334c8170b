package icons;

/**
 * Makes the panel that presents a diagram of the kinds it knows.
 */
public interface PresenterProvider {

	/** The panel presenting the diagram (as a preview when isPreview); null for a kind it does not know. */
	DiagramViewPanel createPresenter(DiagramElement3 element, boolean isPreview);
}
