/*
 * Gives plug-ins the program's root window and display names. getRootFrame tries the registered
 * main frame first, then searches the open frames. getDisplayName reads the plug-in element's
 * nickname and, for elements this program wraps, the model element's address and its owner's
 * address.
 */
package icons;

import java.awt.Component;
import java.awt.Frame;

import com.vp.plugin.ProjectManager;
import com.vp.plugin.ViewManager;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

/**
 * The program's window and name access for plug-ins and report writers. The root frame is the
 * program's main frame (see FrameEvent), else the active frame, else the first showing frame.
 */
public class PluginViewManager implements ViewManager {

	public Component getRootFrame() {
		Component frame = FrameEvent.getInstance().getFrame();
		if (frame != null) {
			return frame;
		}
		Frame showing = null;
		// An active showing frame is returned at once; otherwise the first showing frame in
		// Frame.getFrames order is kept. The result is null when no frame is showing.
		for (Frame candidate : Frame.getFrames()) {
			if (candidate.isShowing()) {
				if (candidate.isActive()) {
					return candidate;
				}
				if (showing == null) {
					showing = candidate;
				}
			}
		}
		return showing;
	}

	public String getDisplayModelTypeWithoutTranslateToUserLanguage(String modelType) {
		return DiagramUtil.getDisplayName(modelType);
	}

	public String translateToUserLanguage(String text) {
		return Messages.getInstance().getString(text);
	}

	/** See the NAME_STYLE constants of {@link ProjectManager}; other styles give the name alone. */
	public String getDisplayName(IProject project, IModelElement element, int nameStyle) {
		if (element == null) {
			return "";
		}
		// A null nickname reads as an empty name rather than "null".
		String name = element.getNickname() == null ? "" : element.getNickname();
		if (!(element instanceof MetaModelElementWrapper)) {
			// Elements from outside the program's wrappers always get the plain name, whatever the
			// style.
			return name;
		}
		ModelElement2 model = ((MetaModelElementWrapper) element).getModelElement();
		ModelElement2 owner = model.getParent();
		switch (nameStyle) {
		case ProjectManager.NAME_STYLE_FULLY_QUALIFIED:
			// The fully qualified form is the model's address alone, without the nickname.
			return model.getAddress();
		case ProjectManager.NAME_STYLE_NAME_WITH_OWNER:
			// Example: name "Login" whose owner's address is A gives "Login (A)"; an element
			// without an owner keeps just "Login".
			return owner == null ? name : name + " (" + owner.getAddress() + ")";
		default:
			return name;
		}
	}
}
