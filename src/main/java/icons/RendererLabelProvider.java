/*
 * Overrides only getLabel and passes each element straight to the renderer, which is called
 * without a null check.
 */
package icons;

/**
 * Labels the elements of a selection popup through a {@link LabelRenderer} (e.g. one that marks
 * the actors of a use case); the icons stay those of {@link LabelProvider}.
 */
public class RendererLabelProvider extends LabelProvider {

	private final LabelRenderer renderer;

	public RendererLabelProvider(LabelRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public String getLabel(DiagramElement element) {
		return renderer.getLabel(element);
	}
}
