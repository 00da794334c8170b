package icons;

import java.awt.Component;
import java.io.File;

/**
 * ProjectEntry represents an item in a project.
 * 
 */
public class ProjectEntry
{
	private ModelManager element;
	private File file;
	private boolean loaded;
	private boolean opening;
	private boolean unsupported;
	
	/**
	 * Set when load() creates a model manager and cleared only by unload(), so it marks a manager
	 * this entry must close.
	 */
	private boolean loading;
	
	/**
	 * Constructs an entry from model manager.
	 * 
	 * @param modelManager the model manager
	 */
	public ProjectEntry(ModelManager modelManager)
	{
		// The argument must be non-null. Such an entry starts loaded and is never closed by
		// unload().
		setElement(modelManager);
		setFile(modelManager.getProjectFile());
		setLoaded(true);
		setOpening(false);
		setUnsupported(false);
	}
	
	/**
	 * Constructs an entry from file.
	 * 
	 * @param file the project file
	 */
	public ProjectEntry(File file)
	{
		setElement((ModelManager)null);
		setFile(file);
		setLoaded(false);
		setOpening(false);
		setUnsupported(false);
	}
	
	/**
	 * Sets the model manager (opened model).
	 * 
	 * @param modelManager the model manager (or null to unset)
	 */
	private void setElement(ModelManager modelManager)
	{
		this.element = modelManager;
	}
	
	/**
	 * Gets the model manager (opened model).
	 * 
	 * @return the model manager, or null if not opened
	 */
	public ModelManager getElement()
	{
		return element;
	}
	
	/**
	 * Sets the project file of the entry.
	 * 
	 * @param file the project file
	 */
	private void setFile(File file)
	{
		this.file = file;
	}
	
	/**
	 * Gets the project file of the entry.
	 * 
	 * @return the project file
	 */
	public File getFile()
	{
		return file;
	}
	
	/**
	 * Sets the loaded flag.
	 * Loaded flag indicates whether the project is opened successfully.
	 * @param flag the flag
	 */
	private void setLoaded(boolean flag)
	{
		loaded = flag;
	}
	
	/**
	 * Determines whether the project is opened successfully.
	 * 
	 * @return true if loaded, false otherwise
	 */
	public boolean isLoaded()
	{
		return loaded;
	}
	
	/**
	 * Sets the opening flag.
	 * Opening flag indicates whether this entry is in the process of opening.
	 * @param flag the flag
	 */
	private void setOpening(boolean flag)
	{
		opening = flag;
	}
	
	/**
	 * Determines whether this entry is in the process of opening.
	 * 
	 * @return true if opening, false otherwise
	 */
	public boolean isOpening()
	{
		return opening;
	}
	
	/**
	 * Sets the unsupported flag.
	 * Unsupported flag indicates whether this entry cannot be opened.
	 * @param flag the flag
	 */
	private void setUnsupported(boolean flag)
	{
		unsupported = flag;
	}
	
	/**
	 * @return true if it is unsupported, false otherwise.
	 */
	public boolean isUnsupported()
	{
		return unsupported;
	}
	
	/**
	 * @param flag true if in loading state, false otherwise.
	 */
	private void setLoading(boolean flag)
	{
		loading = flag;
	}
	
	/**
	 * Determines whether this entry is in the process of loading.
	 * 
	 * @return true if loading, false otherwise
	 */
	private boolean isLoading()
	{
		return loading;
	}
	
	/**
	 * Loads the project associated with this entry (only when the entry is not loaded but needed to).
	 * 
	 * @param parent the parent component
	 * @param showProgress true to show progress dialog, false otherwise
	 * @return true if loaded, false otherwise
	 */
	public synchronized boolean load(Component parent, boolean showProgress)
	{
		// Check load
		if (isLoaded()) {
			// An already loaded entry is never reloaded.
			return true;	
		} else if (isUnsupported() || isOpening()) {
			// Not loaded, but cannot load (also check isOpening to prevent "load in load")
			return false;
		}
		
		// synchronized is reentrant, so the opening flag is what stops a nested call on the same
		// thread while the task runs.
		try {
			// Mark as opening and loading
			setOpening(true);
			setLoading(true);
			
			// Create model
			ModelManager modelManager = new ModelManager(false, true);
			// The manager is stored before loading, so a failed entry still holds it until
			// unload(); toString relies on isLoaded, not on this.
			setElement(modelManager);
			
			// Load model
			DefaultLoadProjectHandler loadHandler = new DefaultLoadProjectHandler();
			ProjectLoadHandler handler = new ProjectLoadHandler(modelManager, loadHandler);

			LoadProjectTask task = new LoadProjectTask(modelManager, getFile(), handler);
			// Errors and dialogs are suppressed; the outcome is read only from the handler and
			// task flags below.
			task.setReportErrors(false);
			ErrorReporter errorInfo = task.getErrorReporter();
			// Any other reporter marks the entry unsupported before anything is loaded.
			if (!(errorInfo instanceof DialogErrorReporter)) {
				// Not supported
				setUnsupported(true);
				return false;
			}
			((DialogErrorReporter)errorInfo).setShowDialog(false);
			
			if (showProgress) {
				// Show progress dialog
				TaskRunner.run(parent, task);
			} else {
				// Do directly
				task.execute();
			}
			
			if (handler.isAborted()) {
				// Aborted
				setUnsupported(true);
				return false;
			} else if (task.isCompleted()) {
				// A completed but cancelled task counts as unsupported, so later calls return
				// false without retrying.
				if (!task.isCancelled()) {
					setLoaded(true);
					return true;
				}
				setUnsupported(true);
			} else {
				setUnsupported(true);
			}
		} catch (Throwable ex) {
			// Any Throwable also marks the entry unsupported; finally still clears the opening
			// flag.
			setUnsupported(true);
		} finally {
			// No longer opening
			setOpening(false);
		}
		
		return false;
	}
	
	/**
	 * Close the project associated with this entry (only if the entry is already being loaded).
	 */
	public synchronized void unload()
	{
		// Check load
		if (isLoading()) {
			try {
				// Close the model
				getElement().close();
			} catch (Throwable ex) {
				// Ignore model closing error
			} finally {
				// Reset state
				setLoaded(false);
				setOpening(false);
				// After unload the entry is unsupported, so load() will not try again.
				setUnsupported(true);
				setElement((ModelManager)null);
				
				// Set as unloading
				setLoading(false);
			}
		}
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		if (isLoaded()) {
			ModelManager modelManager = getElement();
			File file = getFile();
			// An entry built from a model manager may have a null file.
			if (file != null) {
				return modelManager.getProjectName() + " (" + file + ")";
			} else {
				return modelManager.getProjectName();
			}
		} else {
			if (isOpening()) {
				// Entries that are not loaded need a non-null file here.
				return "<Opening> (" + getFile().getName() + ")";
			} else if (isUnsupported()) {
				return "<Unsupported> (" + getFile().getName() + ")";
			} else {
				return getFile().getName();
			}
		}
	}
}
