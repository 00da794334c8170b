/*
 * Gives an owner node's layout one OwnedFigures builder, made with the layout and kept for its
 * life. OwnerHelper reuses it instead of making its own.
 */
package icons;

/**
 * The layout of a node that owns other figures: besides its children it keeps the owned figures,
 * which its builder collects.
 */
public class OwnerLayout extends NodeLayout {
	private final OwnedFigures builder;

	public OwnerLayout(BaseNode node) {
		super(node);
		builder = new OwnedFigures(node);
	}

	public OwnedFigures getBuilder() {
		return builder;
	}
}
