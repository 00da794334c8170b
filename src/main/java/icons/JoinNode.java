/*
 * Join node figure for activity diagrams that adds an integer orientation, default 0, to the node
 * figure. The value is saved only when non-zero and is loaded with the current value as the
 * fallback. It is exposed through key-based int accessors and property description, copied onto
 * clones, and compared against a base JSON object to produce change records. Any other key goes to
 * the superclass.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/**
 * Nodo para unir los flujos.
 */
public abstract class JoinNode extends NodeFigure implements OrientationHolder{
	public static final String orientationKey="orientation";
	protected int orientation=0;

	/**
	 * The default figure name is "JoinNode"; subclasses may supply another through the protected
	 * constructor.
	 */
	public JoinNode(){
		super("JoinNode");
	}

	protected JoinNode(String name){
		super(name);
	}

	/**
	 * Retorna el tipo de vista para el elemento.
	 */
	@Override
	public String getDiagramKind(){
		return "ActivityDiagram";
	}

	@Override
	protected JsonObject saveProperties(SaveContext onContext)throws IOException{
		JsonObject result=super.saveProperties(onContext);
		if(orientation!=0){r_saveSetProperty(result,orientationKey,orientation);}
		return result;
	}

	@Override
	protected void loadProperties(JsonObject from,LoadContext using)throws IOException,LoadException{
		super.loadProperties(from,using);
		setOrientation(r_loadGetPropertyAsInt(from,orientationKey,orientation));
	}

	@Override
	protected void describeProperties(Collection to){
		super.describeProperties(to);
		to.add(new PropertyDef(this,orientationKey,'e'));
	}

	/*
	 * JSON
	 */

	@Override
	public void setIntProperty(String key,int to){
		if(orientationKey.equals(key)){setOrientation(to);}
		else{super.setIntProperty(key,to);}
	}

	@Override
	public int getIntProperty(String key){
		if(orientationKey.equals(key)){return getOrientation();}
		else{return super.getIntProperty(key);}
	}

	@Override
	protected ComponentState createCopy(CopyContext using,ModelRepository forRepository,boolean deepLoadData){
		ComponentState result=super.createCopy(using,forRepository,deepLoadData);
		JoinNode r=(JoinNode)result;
		r.setOrientation(getOrientation());
		return result;
	}

	public void setOrientation(int value){
		// An equal value skips notification; otherwise beforeChange runs before the assignment,
		// and propertyChanged and markModified run after it.
		if(value!=orientation){
			beforeChange();
			orientation=value;
			propertyChanged(orientationKey);
			markModified();
		}
	}

	public int getOrientation(){return orientation;}

	/*
	 * Diferencias
	 */

	@Override
	protected void appendDifferences(JsonObject base,ChangeList to,CompareOptions options){
		super.appendDifferences(base,to,options);
		// With no base, an 'a' record is made for a non-zero value. With a base that has the key,
		// a 'u' record with the previous value is made when they differ, for example 2 against a
		// stored 1. A base without the key is treated as 0, so a 'u' record without a previous
		// value is made only when the value is non-zero.
		if(base==null){
			if(orientation!=0){
				ChangeRecord r=new ChangeRecord('a',orientationKey);
				r.setHandler(new IntValueHandler(r,to));
				r.setValue(orientation);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(orientationKey);
			if(json0!=null&&json0.hasValue()){
				int previous=json0.asInt();
				if(orientation!=previous){
					ChangeRecord r=new ChangeRecord('u',orientationKey);
					r.setHandler(new IntValueHandler(r,to));
					r.setValue(orientation);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				if(orientation!=0){
					ChangeRecord r=new ChangeRecord('u',orientationKey);
					r.setHandler(new IntValueHandler(r,to));
					r.setValue(orientation);
					to.add(r);
				}
			}
		}
	}
}
