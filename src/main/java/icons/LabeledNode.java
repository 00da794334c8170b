/*
 * Adds an optional label rectangle and a hasLabel flag to a class figure, and threads both through
 * saving, loading, property description, key-based rectangle and boolean accessors, copying and
 * difference building. Each hook calls the superclass first and handles only its own keys. A null
 * rectangle and a false flag are the defaults: they are not saved, and the differ treats a missing
 * key as that default.
 */
package icons;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.Collection;

/**
 * Nodo con la propiedad para etiqueta.
 */
public abstract class LabeledNode extends ClassFigure{
	public static final String labelBoundsKey="labelBounds",hasLabelKey="hasLabel";
	/**
	 * Null means no label position is stored.
	 */
	protected Rectangle labelBounds=null;
	protected boolean hasLabel=false;

	public LabeledNode(String name){
		super(name);
	}

	@Override
	protected JsonObject saveProperties(SaveContext onContext)throws IOException{
		JsonObject result=super.saveProperties(onContext);
		if(labelBounds!=null){r_saveSetProperty(result,labelBoundsKey,labelBounds);}
		if(hasLabel){r_saveSetProperty(result,hasLabelKey,hasLabel);}
		return result;
	}

	@Override
	protected void loadProperties(JsonObject from,LoadContext using)throws IOException,LoadException{
		super.loadProperties(from,using);
		// The current values are the fallbacks, so absent keys keep null and false.
		setLabelBounds(r_loadGetPropertyAsRectangle(from,labelBoundsKey,labelBounds));
		setHasLabel(r_loadGetPropertyAsBoolean(from,hasLabelKey,hasLabel));
	}

	@Override
	protected void describeProperties(Collection to){
		super.describeProperties(to);
		to.add(new PropertyDef(this,labelBoundsKey,'i'));
		to.add(new PropertyDef(this,hasLabelKey,'a'));
	}

	/*
	 * JSON
	 */

	@Override
	public void setRectangleProperty(String key,Rectangle to){
		if(labelBoundsKey.equals(key)){setLabelBounds(to);}
		else{super.setRectangleProperty(key,to);}
	}

	@Override
	public Rectangle getRectangleProperty(String key){
		if(labelBoundsKey.equals(key)){return getLabelBounds();}
		else{return super.getRectangleProperty(key);}
	}

	@Override
	public void setBooleanProperty(String key,boolean to){
		if(hasLabelKey.equals(key)){setHasLabel(to);}
		else{super.setBooleanProperty(key,to);}
	}

	@Override
	public boolean getBooleanProperty(String key){
		if(hasLabelKey.equals(key)){return getHasLabel();}
		else{return super.getBooleanProperty(key);}
	}

	@Override
	protected ComponentState createCopy(CopyContext using,ModelRepository forRepository,boolean deepLoadData){
		ComponentState result=super.createCopy(using,forRepository,deepLoadData);
		LabeledNode r=(LabeledNode)result;
		// A null rectangle is left unset on the copy. Otherwise a new Rectangle is built from its
		// coordinates, so the copy does not share the instance with this node.
		if(getLabelBounds()!=null){
			r.setLabelBoundsXYWH(getLabelBounds().x,getLabelBounds().y,getLabelBounds().width,getLabelBounds().height);
		}
		r.setHasLabel(getHasLabel());
		return result;
	}

	/**
	 * Compares with equals and handles null on either side. A change only assigns the value and
	 * marks the node modified.
	 */
	public void setLabelBounds(Rectangle value){if(value==null?labelBounds!=null:!value.equals(labelBounds)){labelBounds=value;markModified();}}
	public Rectangle getLabelBounds(){return labelBounds;}
	/**
	 * Always stores a newly built Rectangle, so the node never holds a caller's instance through
	 * this path.
	 */
	public void setLabelBoundsXYWH(int x,int y,int width,int height){setLabelBounds(new Rectangle(x,y,width,height));}

	/*
	 * Diferencias
	 */

	@Override
	protected void appendDifferences(JsonObject base,ChangeList to,CompareOptions options){
		super.appendDifferences(base,to,options);
		if(base==null){
			if(labelBounds!=null){
				ChangeRecord r=new ChangeRecord('a',labelBoundsKey);
				r.setValue(labelBounds);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(labelBoundsKey);
			if(json0!=null&&json0.hasValue()){
				Rectangle previous=json0.asRectangle();
				// A null current value differs from any non-null previous one, and a non-null
				// current value is compared with equals.
				if(labelBounds!=null?!labelBounds.equals(previous):previous!=null){
					ChangeRecord r=new ChangeRecord('u',labelBoundsKey);
					r.setValue(labelBounds);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				if(labelBounds!=null){
					ChangeRecord r=new ChangeRecord('u',labelBoundsKey);
					r.setValue(labelBounds);
					to.add(r);
				}
			}
		}
		// The flag follows the same rules. It gets an 'a' record when there is no base and it is
		// true, a 'u' record with the previous value when it differs from a stored value, and a
		// 'u' record without one when the base lacks the key and the flag is true.
		if(base==null){
			if(hasLabel){
				ChangeRecord r=new ChangeRecord('a',hasLabelKey);
				r.setHandler(new BooleanValueHandler(r,to));
				r.setValue(hasLabel);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(hasLabelKey);
			if(json0!=null&&json0.hasValue()){
				boolean previous=json0.asBoolean();
				if(hasLabel!=previous){
					ChangeRecord r=new ChangeRecord('u',hasLabelKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(hasLabel);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				if(hasLabel){
					ChangeRecord r=new ChangeRecord('u',hasLabelKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(hasLabel);
					to.add(r);
				}
			}
		}
	}

	/**
	 * Like setLabelBounds, a change only assigns the value and marks the node modified.
	 */
	public void setHasLabel(boolean value){if(value!=hasLabel){hasLabel=value;markModified();}}
	public boolean getHasLabel(){return hasLabel;}
}
