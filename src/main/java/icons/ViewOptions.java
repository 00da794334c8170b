/*
 * Keeps a session's view flags in plain fields. Only the extra-resources and resource-centric
 * setters announce changes, through PropertyChangeSupport, which sends nothing when the old and
 * new values are equal. Label mode, compact form and duplicate removal change silently. activate
 * is a public field that callers set directly.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * How views are opened and what they show: whether an opened view is activated (refreshed and
 * focused), whether extra resources are shown, and whether the resource-centric interface is
 * on. Listeners hear the changes of the two display options.
 */
public class ViewOptions {
	/**
	 * Property names carried by the change events; listeners compare event names against these.
	 */
	public static final String SHOW_EXTRA_RESOURCES = "showExtraResources";
	public static final String RESOURCE_CENTRIC = "resourceCentric";

	/** Whether a view opened with these options is also activated. */
	public boolean activate = true;

	private boolean showExtraResources;
	/**
	 * Starts with the resource-centric interface on and extra resources off.
	 */
	private boolean resourceCentric = true;
	/**
	 * Starts as the value of LabelMode.NameOnly.
	 */
	private int labelMode = LabelMode.NameOnly.value;
	private boolean compact;
	private boolean removeDuplicates;
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public boolean isShowExtraResources() {
		return showExtraResources;
	}

	public void setShowExtraResources(boolean show) {
		boolean old = showExtraResources;
		// The old value is kept before the write so the event can carry both the old and the new
		// value.
		showExtraResources = show;
		listeners.firePropertyChange(SHOW_EXTRA_RESOURCES, old, show);
	}

	public boolean isResourceCentric() {
		return resourceCentric;
	}

	public void setResourceCentric(boolean resourceCentric) {
		boolean old = this.resourceCentric;
		this.resourceCentric = resourceCentric;
		listeners.firePropertyChange(RESOURCE_CENTRIC, old, resourceCentric);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	/** How listed elements are labelled (a {@link LabelMode} value). */
	public int getLabelMode() {
		return labelMode;
	}

	public void setLabelMode(int labelMode) {
		this.labelMode = labelMode;
	}

	/** Whether element lists are written in their compact form. */
	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/** Whether an element listed twice is written once only. */
	public boolean isRemoveDuplicates() {
		return removeDuplicates;
	}

	public void setRemoveDuplicates(boolean removeDuplicates) {
		this.removeDuplicates = removeDuplicates;
	}

	/** Shows the dialog that manages the nickname sets of the open model; nothing without one. */
	public void configureNicknames() {
		ModelRepository repository = Workspace.getInstance().getModelRepository();
		// A null repository means there is nothing to configure, and no dialog opens.
		if (repository != null) {
			NicknamesDialog.show(repository);
		}
	}
}
