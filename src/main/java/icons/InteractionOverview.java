/*
 * Adds a showAssociatedDiagramName flag to a class figure and reports the diagram kind
 * "InteractionOverviewDiagram". The flag defaults to true, so it is written to JSON, and reported
 * as a difference, only when it is false. Loading falls back to the current value when the key is
 * absent. Key-based accessors, copying and difference building handle this one key and defer every
 * other key to the superclass.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/**
 * Elemento de vista general de interacciones.
 */
public abstract class InteractionOverview extends ClassFigure implements DiagramElement{
	public static final String opaqueValue="0RasDm",
		showAssociatedDiagramNameKey="showAssociatedDiagramName";
	protected boolean showAssociatedDiagramName=true;

	/**
	 * The no-argument form fixes the figure name to "Interaction"; subclasses pass their own name
	 * through the protected constructor.
	 */
	public InteractionOverview(){
		super("Interaction");
	}

	protected InteractionOverview(String name){
		super(name);
	}

	/**
	 * Retorna el tipo de vista para el elemento.
	 */
	@Override
	public String getDiagramKind(){
		return "InteractionOverviewDiagram";
	}

	@Override
	protected JsonObject saveProperties(SaveContext onContext)throws IOException{
		JsonObject result=super.saveProperties(onContext);
		// Only false is saved, since true is the default that loading keeps when the key is
		// missing.
		if(!showAssociatedDiagramName){r_saveSetProperty(result,showAssociatedDiagramNameKey,showAssociatedDiagramName);}
		return result;
	}

	@Override
	protected void loadProperties(JsonObject from,LoadContext using)throws IOException,LoadException{
		super.loadProperties(from,using);
		setShowAssociatedDiagramName(r_loadGetPropertyAsBoolean(from,showAssociatedDiagramNameKey,showAssociatedDiagramName));
	}

	@Override
	protected void describeProperties(Collection to){
		super.describeProperties(to);
		to.add(new PropertyDef(this,showAssociatedDiagramNameKey,'a'));
	}

	/*
	 * JSON
	 */

	@Override
	public void setBooleanProperty(String key,boolean to){
		if(showAssociatedDiagramNameKey.equals(key)){setShowAssociatedDiagramName(to);}
		else{super.setBooleanProperty(key,to);}
	}

	@Override
	public boolean getBooleanProperty(String key){
		if(showAssociatedDiagramNameKey.equals(key)){return getShowAssociatedDiagramName();}
		else{return super.getBooleanProperty(key);}
	}

	@Override
	protected ComponentState createCopy(CopyContext using,ModelRepository forRepository,boolean deepLoadData){
		ComponentState result=super.createCopy(using,forRepository,deepLoadData);
		// Relies on super.createCopy returning an InteractionOverview instance.
		InteractionOverview r=(InteractionOverview)result;
		r.setShowAssociatedDiagramName(getShowAssociatedDiagramName());
		return result;
	}

	public void setShowAssociatedDiagramName(boolean value){
		// beforeChange precedes the assignment, and propertyChanged and markModified follow it;
		// setting the same value does nothing.
		if(value!=showAssociatedDiagramName){
			beforeChange();
			showAssociatedDiagramName=value;
			propertyChanged(showAssociatedDiagramNameKey);
			markModified();
		}
	}

	public boolean getShowAssociatedDiagramName(){return showAssociatedDiagramName;}

	/*
	 * Diferencias
	 */

	@Override
	protected void appendDifferences(JsonObject base,ChangeList to,CompareOptions options){
		super.appendDifferences(base,to,options);
		if(base==null){
			if(!showAssociatedDiagramName){
				ChangeRecord r=new ChangeRecord('a',showAssociatedDiagramNameKey);
				r.setHandler(new BooleanValueHandler(r,to));
				r.setValue(showAssociatedDiagramName);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(showAssociatedDiagramNameKey);
			// A value that differs from the stored one gives a 'u' record with both values; for
			// example, true now against a stored false records true with a previous value of
			// false.
			if(json0!=null&&json0.hasValue()){
				boolean previous=json0.asBoolean();
				if(showAssociatedDiagramName!=previous){
					ChangeRecord r=new ChangeRecord('u',showAssociatedDiagramNameKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(showAssociatedDiagramName);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				// A base without the key held the default true, so only a current false counts as
				// a change.
				if(!showAssociatedDiagramName){
					ChangeRecord r=new ChangeRecord('u',showAssociatedDiagramNameKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(showAssociatedDiagramName);
					to.add(r);
				}
			}
		}
	}
}
