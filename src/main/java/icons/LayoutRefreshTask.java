/*
 * Validates the detail panel's content panel and lays it out again. The panel is reached through
 * the queuing listener's DetailPanel.
 */
package icons;

class LayoutRefreshTask implements Runnable
{
	final LayoutRefreshListener owner;

	LayoutRefreshTask(LayoutRefreshListener listener)
	{
		super();
		this.owner = listener;
	}

	public void run()
	{
		owner.detail.contentPanel.validate();
		owner.detail.contentPanel.doLayout();
	}
}
