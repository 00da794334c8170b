/*
 * Creates one start-panel item per area of the program when the catalog is constructed, and
 * exposes each through its own getter. Each item's label and description go through Messages and
 * its icon through IconLoader. Pressing an item asks ApplicationController for help on its label.
 * StartPanel keeps a single static catalog for the whole program.
 */
package icons;

import java.awt.Component;

/**
 * The start panel's entries for the areas of the program; choosing one shows the help on that
 * area.
 */
public class StartItemCatalog {
	/**
	 * All items are built eagerly with the catalog, so Messages and IconLoader must be usable by
	 * then; the English texts are the keys handed to Messages.getString.
	 */
	private final ActionItem designItem = new AreaItem("Design", "Model and design with diagrams", "icons/start/Design.png");
	private final ActionItem responsiveItem = new AreaItem("Responsive", "Design responsive wireframes", "icons/start/Responsive.png");
	private final ActionItem presentItem = new AreaItem("Present", "Present your design", "icons/start/Present.png");
	private final ActionItem buildItem = new AreaItem("Build", "Generate code and databases", "icons/start/Build.png");
	private final ActionItem safeItem = new AreaItem("Safe", "Keep your work safe", "icons/start/Safe.png");
	private final ActionItem shareItem = new AreaItem("Share", "Share your work with your team", "icons/start/Share.png");
	private final ActionItem visualAnalysisItem = new AreaItem("Visual Analysis", "Analyse your models visually", "icons/start/VisualAnalysis.png");
	private final ActionItem developerItem = new AreaItem("Developer", "Tools for developers", "icons/start/Developer.png");
	private final ActionItem uxItem = new AreaItem("UX", "Design the user experience", "icons/start/UX.png");
	private final ActionItem cmsItem = new AreaItem("CMS", "Manage content", "icons/start/CMS.png");
	private final ActionItem devOpsItem = new AreaItem("DevOps", "Deploy and operate", "icons/start/DevOps.png");
	private final ActionItem resourceItem = new AreaItem("Resource", "Learning resources", "icons/start/Resource.png");

	public ActionItem getDesignItem() {
		return designItem;
	}

	public ActionItem getResponsiveItem() {
		return responsiveItem;
	}

	public ActionItem getPresentItem() {
		return presentItem;
	}

	public ActionItem getBuildItem() {
		return buildItem;
	}

	public ActionItem getSafeItem() {
		return safeItem;
	}

	public ActionItem getShareItem() {
		return shareItem;
	}

	public ActionItem getVisualAnalysisItem() {
		return visualAnalysisItem;
	}

	public ActionItem getDeveloperItem() {
		return developerItem;
	}

	public ActionItem getUxItem() {
		return uxItem;
	}

	public ActionItem getCmsItem() {
		return cmsItem;
	}

	public ActionItem getDevOpsItem() {
		return devOpsItem;
	}

	public ActionItem getResourceItem() {
		return resourceItem;
	}

	/** An area of the program; choosing it shows the help on the area. */
	private static final class AreaItem extends ActionItem {
		AreaItem(String label, String description, String iconPath) {
			// The item keeps the image taken from the loaded icon rather than the icon itself.
			super(Messages.getInstance().getString(label), Messages.getInstance().getString(description), IconLoader.getIcon(iconPath).getImage());
		}

		@Override
		public void perform(Component component) {
			// The help is looked up by getLabel, so the help shown depends on the label text the
			// item carries.
			ApplicationController.getInstance().showHelpFor(getLabel());
		}
	}
}
