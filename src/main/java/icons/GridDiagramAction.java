/*
 * Toolbar action that builds and opens an element grid diagram. The public constructor makes the
 * generic grid with no element kind, and subclasses pass one. perform first asks the project
 * manager whether a "GridDiagram" may be created. It then finds or creates a "Model" element named
 * after the kind, picks a grid name unique among that model's existing grids, has DiagramFactory
 * build the grid, opens it and applies a configuration.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

import java.util.Collection;
import java.util.HashSet;

public class GridDiagramAction extends ToolbarAction {

	private String elementKind;
	private String labelKey;
	private boolean featureEnabled;

	/**
	 * A null element kind makes perform fall back to "Model".
	 */
	public GridDiagramAction(boolean prefixNew) {
		this((prefixNew?"New ":"")+"Grid Diagram", 'g', "icons/VPUML/diagram/elementgrid/NewGridDiagramPaper.png",
						FeatureFlags.gridDiagram, null);
	}

	protected GridDiagramAction(String labelKey, char mn, String bitmap, boolean featureEnabled, String elementKind) {
		super(mn, bitmap);
		this.labelKey = labelKey;
		this.featureEnabled = featureEnabled;
		this.elementKind = elementKind;
	}

	@Override
	protected String getText() {
		return Messages.getInstance().translate(labelKey);
	}

	@Override
	public final void perform(AnActionEvent event) {
		// When creation is refused, the method returns before touching the project or model
		// repository.
		if (!AppContext.getInstance().getProjectManager().canCreateDiagram("GridDiagram")) {
			return;
		}
		ProjectContext pc = AppContext.getInstance().getProjectManager().getCurrentProject();
		ModelRepository mm = pc.getModelRepository();
		String kind = elementKind;
		if (kind == null) {
			kind = "Model";
		}
		String modelName = Messages.getInstance().translate(DiagramFactory.getDisplayName(kind));
		// An existing model with that name is reused, so repeated grids of one kind share one
		// container.
		ModelElement model = mm.findElement("Model", modelName);
		if (model == null) {
			model = mm.createElement("Model", modelName);
		}
		// The model name is a translated display name, while this grid name formats the
		// untranslated display name into "{0} Grid".
		String elementGridName = Messages.getInstance().format("{0} Grid", DiagramFactory.getDisplayName(kind));
		DiagramElement3 subDiagram[] = model.toSubDiagramArray();
		int diagramCount;
		// A null sub-diagram array is treated as zero diagrams, and the name is then used as is.
		if (subDiagram != null) {
			diagramCount = subDiagram.length;
		} else {
			diagramCount = 0;
		}
		if (diagramCount > 0) {
			Collection<String> gridNames = new HashSet<>();
			for (int i = 0; i < diagramCount; i++) {
				// Only DiagramElement4 sub-diagrams count as clashes, so other diagrams with the
				// same name don't force a suffix.
				if (subDiagram[i] instanceof DiagramElement4) {
					gridNames.add(subDiagram[i].getName());
				}
			}
			// append the first free number, starting at 2, to keep the grid name unique
			if (gridNames.contains(elementGridName)) {
				int j = 1;
				do j++;
				while (gridNames.contains(elementGridName + j));
				// For example, with "Glossary Grid" and "Glossary Grid2" both taken, j stops at 3,
				// giving "Glossary Grid3" with no space before the number.
				elementGridName = elementGridName + j;
			}
		}
		DiagramElement4 gridDiagram = DiagramFactory.createGridDiagram(model, pc, modelName, kind, elementGridName);
		pc.getDiagramOpener().openDiagram(gridDiagram);
		gridDiagram.applyConfiguration("0PrfCfgForCrt");
	}

	@Override
	public final boolean isEnabled(AnActionEvent event) {
		// featureEnabled is the flag value from construction, while newDiagram and the project
		// state are read on each call.
		return WorkspaceManager.getInstance().isProjectOpened() && FeatureFlags.newDiagram && featureEnabled;
	}

	@Override
	public boolean isAvailable() {
		// Every subclass is checked against the fixed "GridDiagram" kind, not its own element
		// kind.
		return FeatureRegistry.getInstance().isSupported("GridDiagram");
	}

}
