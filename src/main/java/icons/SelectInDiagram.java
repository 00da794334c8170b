/*
 * Selects in a diagram the model elements behind the files selected in the IDE. selectInDiagram
 * asks IdeOpenProjectAction to open a project with a callback that later runs
 * performSelectInDiagram. The enable test reuses the one in SelectInModel.
 */
package icons;

import javax.swing.Icon;

public class SelectInDiagram
{
    public static final String getLabel()
    {
        return Messages.getInstance().translate("Select In Diagram");
    }

    public static final Icon getIcon()
    {
        return IconLoader.load("icons/eclipse/SelectInDiagram.png");
    }

    public static final void selectInDiagram(boolean prompt)
    {
        IdeOpenProjectAction.openProject(new SelectInDiagramCallback(), prompt);
    }

	static final void performSelectInDiagram() {
		Object[] elements = SelectInModel.getSelectedModelElements();
		// A null lookup and an empty one both give a count of zero, so the synchronizer is only
		// called with at least one element.
		int cnt = (elements == null ? 0 : elements.length);
		if (cnt > 0) {
			AppContext3.getInstance().getIntegration().getSynchronizer().selectInDiagram(elements);
		}
	}
	
	public static final boolean isSelectInDiagramEnabled(boolean link) {
		return SelectInModel.isSelectInModelEnabled(link);
	}
}
