package icons;

/**
 * Handler whose perform runs at most once, however often hide is called.
 */
public class OnceOnlyAction implements ActionBarHandler {

	protected final ActionBar actionBar;
	private boolean performed = false;
	
	public OnceOnlyAction(final ActionBar actionBar) {
		
		super();
		
		this.actionBar = actionBar;
		
	}
	
	@Override
	public final void hide() {
		
		if (!this.performed) {
			this.perform();
			// The flag is set after perform, so if perform throws, the next hide tries it again.
			this.performed = true;
		}
	
	}
	
	protected void perform() {
		
		
		
	}
	
}
