/*
 * Style applier for timing palette entries that gives the target renderer an id chosen by key: 1,
 * 2 and 4 each map to a fixed id, and any other key leaves the id unchanged.
 */
package icons;

class TimingStyle implements StyleApplier
{
	final TimingPalette owner;

	//~ Constructors ..........................................................................................................

	TimingStyle(TimingPalette owner) {
		this.owner = owner;
	}

	//~ Methods ...............................................................................................................

	public void applyStyle(Renderer target, int key) {
		if (2 == key) {
			target.setId(545);
		}
		else{
			if (1 == key) {
				target.setId(544);
			}else{
				if (4 == key) {
					target.setId(546);
				}	
			}
		}
	}
}
