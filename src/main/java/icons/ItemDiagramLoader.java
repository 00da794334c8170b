/*
 * Group panel made by the loader; each lifecycle hook runs the default panel hook first, then
 * forwards to its creating loader.
 */
package icons;

class ItemDiagramLoader extends DiagramItemPanel {
	
	final DiagramLoader2 loader;	

	ItemDiagramLoader(DiagramLoader2 loader, DiagramInfo info, DiagramsPanel owner) {
		super(info, owner);
		this.loader = loader;
	}

	@Override
	protected void onStart() {
		super.onStart();
		loader.onStart();
	}
	
	@Override
	protected void onFinish() {
		super.onFinish();
		loader.onFinish();
	}
	
	@Override
	protected void onReady() {
		super.onReady();
		loader.onReady();
	}	
	
}
