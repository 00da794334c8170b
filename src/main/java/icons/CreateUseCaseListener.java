/*
 * Forwards a press of the create button to its toolbar, which then either creates a use case or
 * jumps to an existing one.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateUseCaseListener implements ActionListener{
	final UseCaseButtonPanel toolbar;
	
	CreateUseCaseListener(UseCaseButtonPanel toolbar){
		this.toolbar = toolbar;
	}
	
	public void actionPerformed(ActionEvent e){
		toolbar.onButtonPressed();
	}
}
