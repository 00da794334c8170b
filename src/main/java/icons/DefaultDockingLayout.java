/*
 * Sets three subtitles on a docking target while the target's updates are switched off.
 */
package icons;

public class DefaultDockingLayout extends DockLayoutState
{
	public void applyLayout(DockingCallbacks target)
	{
	  target.setUpdatesEnabled(false);
	  try
	  {
		target.setSubtitle("DiagramTreeView");
		target.setSubtitle("ModelTreeView");
		target.setSubtitle("Property");
	  } // try
	  finally
	  {
		// Runs even if a setSubtitle call throws, so updates are always switched back on.
		target.setUpdatesEnabled(true);
	  } // finally
	}
	
}
