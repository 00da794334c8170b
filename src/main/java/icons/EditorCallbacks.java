package icons;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;

/**
 * Every accept and transfer method receives the component that made the request, and answers with
 * a boolean.
 */
public interface EditorCallbacks {
	
	public String getLabel(int index);
	
	public String getTooltip(int index);
	
	public boolean acceptsIndex(Component source, int index);

	public boolean acceptsUseCase(Component source, UseCase useCase);

	public boolean acceptsStory(Component source, UserStory story);
	
	public boolean transferUseCase(Component source, UseCase useCase);
	
	public boolean transferStory(Component source, UserStory story);

	/**
	 * Detaches the story from its task pool: its pool id becomes 0 and it keeps no pool name; false
	 * when it was linked to none.
	 */
	public default boolean detachTaskPool(Component source, UserStory story) {
		if (story == null || story.getTaskPoolId() <= 0) {
			return false;
		}
		story.setTaskPoolId(0);
		story.setTaskPoolName((String) null);
		return true;
	}

	public MemberInfo[] getActions(Component source, boolean attached);

	public ImageIcon getIcon(MemberInfo action, int direction);

	/** The icon of the member the key names (its key is the member id); null for another key. */
	public default ImageIcon getIcon(IconKey key, int size) {
		try {
			return getIcon(new MemberInfo(Integer.parseInt(key.getKey()), key.getName()), size);
		}
		catch (NumberFormatException e) {
			return null;
		}
	}
	
	public LinkFactory getTree();

	public void addChangeListener(PropertyChangeListener listener);

}
