/*
 * Runnable that asks a SearchMenuPanel for keyboard focus when it runs.
 */
package icons;

class FocusRequester3 implements Runnable
{
	final SearchMenuPanel panel;

	FocusRequester3(final SearchMenuPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		panel.requestFocus();
	}
}
