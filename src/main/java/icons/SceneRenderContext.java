/*
 * Holds what every scene of one panel shares: the panel, one style and one layer registry, both
 * made once in the constructor.
 */
package icons;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * What scenes of an animation panel are built with: the style they are painted in (the selection
 * colour inside, a darker one for outlines) and the registry of their layer pictures.
 */
public class SceneRenderContext {
	private final AnimationPanel panel;
	private final StyleContext style;
	private final LayerRegistry registry = new LayerRegistry();

	public SceneRenderContext(AnimationPanel panel) {
		this.panel = panel;
		Color inner = UIManager.getColor("List.selectionBackground");
		// Falls back to the system text highlight colour when the look and feel defines no list
		// selection background, so inner is never null when darker() is called.
		if (inner == null) {
			inner = java.awt.SystemColor.textHighlight;
		}
		this.style = new StyleContext(inner, inner.darker(), 0);
	}

	public AnimationPanel getPanel() {
		return panel;
	}

	public StyleContext getStyle() {
		return style;
	}

	public LayerRegistry getRegistry() {
		return registry;
	}
}
