/*
 * Generator whose createTool builds an ActivityNodeTool from this creator, its target, the
 * application's presenter and the options.
 */
package icons;

/**
 * Creacion de un nodo de actividad.
 */
public class ActivityNodeCreator extends GeneratorBase{
	public ActivityNodeCreator(ModelElement2 element,ModelRoot root,EntityKey creatorKey,PaletteSpec palette,char toolType){
		super(element,root,creatorKey,palette,toolType);
	}

	@Override
	protected ElementTool createTool(){
		BaseElementPresenter pf=AppContext.getInstance().getPresenter();
		return new ActivityNodeTool(this,getTarget(),pf,getOptions());
	}
}
