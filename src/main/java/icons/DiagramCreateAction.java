/*
 * Shared base for toolbar actions that each create one diagram kind. Subclasses only supply the
 * kind, the feature flag value, a label key, a character and an icon path. perform hands the kind
 * to the workspace's diagram manager. isEnabled needs an open project and both flags. isAvailable
 * asks the feature registry about that same kind.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public abstract class DiagramCreateAction extends ToolbarAction {

	private final String labelKey;
	private final String diagramKind;
	/**
	 * This is captured from the flag once, in the constructor, so later changes to that flag field
	 * are not seen here.
	 */
	private final boolean featureEnabled;

	protected DiagramCreateAction(String diagramKind, boolean featureEnabled, String labelKey, char mn, String bitmap) {
		super(mn, bitmap);
		this.labelKey = labelKey;
		this.diagramKind = diagramKind;
		this.featureEnabled = featureEnabled;
	}

	@Override
	protected String getText() {
		// The key is translated on every call, for example "New Class Diagram" when prefixNew was
		// true.
		return Messages.getInstance().translate(labelKey);
	}

	@Override
	public final void perform(AnActionEvent event) {
		WorkspaceManager.getInstance().getDiagramManager().createDiagram(diagramKind);
	}

	@Override
	public final boolean isEnabled(AnActionEvent event) {
		// Only newDiagram is read live; featureEnabled is the value it had when the action was
		// built.
		return WorkspaceManager.getInstance().isProjectOpened() && FeatureFlags.newDiagram && featureEnabled;
	}

	@Override
	public boolean isAvailable() {
		return FeatureRegistry.getInstance().isSupported(diagramKind);
	}

}
