/*
 * Copies view state between a DiagramTree and a ViewportHost, in the direction set by which of the
 * two is showing. sync pushes the tree's state to the host when only the tree is showing. It pulls
 * the state back when only the host is showing, and does nothing when both or neither are showing.
 */
package icons;

public class ViewVisibilitySync
{
	private DiagramTree view;
	private ViewportHost host; 
	
	public ViewVisibilitySync(DiagramTree view, ViewportHost host)
	{
		this.bind(view, host);	
	}
	
	private void bind(DiagramTree view, ViewportHost host)
	{
		this.setView(view);
		this.setHost(host);
	}
	
	private void setView(DiagramTree view)
	{
		this.view = view;
	}
	
	private DiagramTree getView()
	{
		return this.view;
	}

	private void setHost(ViewportHost host)
	{
		this.host = host;
	}
	
	private ViewportHost getHost()
	{
		return this.host;
	}
	
	public void sync()
	{
	  DiagramTree view = this.getView();
	  ViewportHost host = this.getHost();
	  
	  // Both view and host must be non-null here, because neither the constructor nor this method
	  // checks for null.
	  if (view.isShowing() && !host.isShowing())
	  {
		this.pushViewState();	
	  }
	  else if (!view.isShowing() && host.isShowing())
	  {
		this.pullHostState();  
	  } // if
	}  
	
	public void pushViewState()
	{
	  DiagramTree view = this.getView();
	  this.getHost().setViewState(view.getViewState());
	}	
	
	public void pullHostState()
	{
	  this.getView().setViewState(this.getHost().getViewState()); 
	}
	
}
