/*
 * Adapts a Runnable to an ActionListener, running it on every action event and ignoring the event
 * itself.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
	
	final Runnable target;

	DelegatingActionListener(Runnable target)
	{
		this.target = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent ae) 
	{
		target.run();
	}
}
