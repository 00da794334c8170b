/*
 * Tab strip for UseCaseFrame that also carries a CreateToolButton navigator and a
 * ProjectBrowserButton filter bar. The frame calls buildControls once, after setting the tabs;
 * until then doLayout lays out only the tabs. Its content and view component are the frame's card
 * panel. Drops are ignored, and refreshNavigator updates the navigator's visibility when the frame
 * is activated.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;

@SuppressWarnings("serial")
class TabsPane extends TabStrip implements TabContentHost {
	public TabsPane(Project aProject, UseCaseFrame aFrame) {
		project = aProject;
		this.frame = aFrame;
	}

	// Right-aligns the filter bar, vertically centred, with the navigator just to its left.
	@Override
	public void doLayout() {
		super.doLayout();
		if (this.navigator != null && this.filterBar != null) {
			Dimension filterBarPrefSize = filterBar.getPreferredSize();
			// Example: a width of 800, a height of 30 and a 120×20 filter bar give x = 800 − 15 −
			// 120 = 665 and y = 15 − 10 = 5; a navigator 24 wide then starts at 641.
			int filterBarStartX = getWidth() - 15 - filterBarPrefSize.width;
			int filterBarStartY = (int) (getHeight() / 2f - filterBarPrefSize.height / 2f);
			this.filterBar.setBounds(filterBarStartX, filterBarStartY, filterBarPrefSize.width, filterBarPrefSize.height);

			if (this.navigator.isVisible()) {
				Dimension navigatorPrefSize = navigator.getPreferredSize();
				int navigatorStartX = this.filterBar.getX() - navigatorPrefSize.width;
				this.navigator.setBounds(navigatorStartX, this.filterBar.getY(), navigatorPrefSize.width,
						navigatorPrefSize.height);
			}
		}
	}

	public void buildControls() {
		add(this.navigator = new CreateToolButton(this));
		add(this.filterBar = new ProjectBrowserButton(getProject(), getDiagramOptions()));
	}

	public DiagramElement3 getDiagramOptions() {
		return this.frame.getDiagramOptions();
	}

	public Project getProject() {
		return this.project;
	}

	public JComponent getContentPanel() {
		return this.frame.isActivationAllowed();
	}
	public Component getViewComponent() {
		return this.frame.isActivationAllowed();
	}
	public void onDrop(Point loc, JComponent acceptingComp) {
	}
	public void refreshNavigator() {
		navigator.updateVisibility();
	}
	private final Project project;
	private final UseCaseFrame frame;
	private CreateToolButton navigator;
	private ProjectBrowserButton filterBar;
}
