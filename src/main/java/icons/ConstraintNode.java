/*
 * Keeps two display settings, a showConstraints flag and a showInStates integer, and carries them
 * through each hook the base figure offers: saving, loading, property description, key-based get
 * and set, copying and difference building. Each hook calls the superclass first and then handles
 * only these two keys, so every other key passes through untouched. Values at their defaults
 * (false and 0) are left out of the saved JSON, and the differ reads a missing key as that
 * default.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/**
 * Nodos que pueden tener restricciones.
 */
public abstract class ConstraintNode extends NodeFigure implements ConstraintHolder{
	/**
	 * These keys are shared by the JSON, the property descriptors and the key-based accessors, so
	 * renaming one changes the saved format.
	 */
	public static final String showConstraintsKey="showConstraints",showInStatesKey="showInStates";
	protected boolean showConstraints=false;
	protected int showInStates=0;

	public ConstraintNode(String name){
		super(name);
	}

	@Override
	protected JsonObject saveProperties(SaveContext onContext)throws IOException{
		JsonObject result=super.saveProperties(onContext);
		if(showConstraints){r_saveSetProperty(result,showConstraintsKey,showConstraints);}
		if(showInStates!=0){r_saveSetProperty(result,showInStatesKey,showInStates);}
		return result;
	}

	@Override
	protected void loadProperties(JsonObject from,LoadContext using)throws IOException,LoadException{
		super.loadProperties(from,using);
		// The current field values are the fallbacks, so a key absent from the JSON leaves the
		// default in place. Going through the setters means a changed value fires notification and
		// marks the node modified.
		setShowConstraints(r_loadGetPropertyAsBoolean(from,showConstraintsKey,showConstraints));
		setShowInStates(r_loadGetPropertyAsInt(from,showInStatesKey,showInStates));
	}

	@Override
	protected void describeProperties(Collection to){
		super.describeProperties(to);
		to.add(new PropertyDef(this,showConstraintsKey,'a'));
		to.add(new PropertyDef(this,showInStatesKey,'e'));
	}

	/*
	 * JSON
	 */

	@Override
	public void setBooleanProperty(String key,boolean to){
		if(showConstraintsKey.equals(key)){setShowConstraints(to);}
		else{super.setBooleanProperty(key,to);}
	}

	@Override
	public boolean getBooleanProperty(String key){
		if(showConstraintsKey.equals(key)){return getShowConstraints();}
		else{return super.getBooleanProperty(key);}
	}

	@Override
	public void setIntProperty(String key,int to){
		if(showInStatesKey.equals(key)){setShowInStates(to);}
		else{super.setIntProperty(key,to);}
	}

	@Override
	public int getIntProperty(String key){
		if(showInStatesKey.equals(key)){return getShowInStates();}
		else{return super.getIntProperty(key);}
	}

	@Override
	protected ComponentState createCopy(CopyContext using,ModelRepository forRepository,boolean deepLoadData){
		ComponentState result=super.createCopy(using,forRepository,deepLoadData);
		// The cast assumes super.createCopy returns an instance of the same concrete subclass.
		ConstraintNode r=(ConstraintNode)result;
		r.setShowConstraints(getShowConstraints());
		r.setShowInStates(getShowInStates());
		return result;
	}

	public void setShowConstraints(boolean value){
		if(value!=showConstraints){
			// beforeChange runs before the field is assigned, and propertyChanged and markModified
			// run after it; an equal value skips all three.
			beforeChange();
			showConstraints=value;
			propertyChanged(showConstraintsKey);
			markModified();
		}
	}

	public boolean getShowConstraints(){return showConstraints;}

	/*
	 * Diferencias
	 */

	@Override
	protected void appendDifferences(JsonObject base,ChangeList to,CompareOptions options){
		super.appendDifferences(base,to,options);
		// With no base, an 'a' record is emitted only for a non-default value. With a base that
		// stores the key, a 'u' record carries both the new and the previous value when they
		// differ. With a base lacking the key, the stored value counts as the default, so a 'u'
		// record without a previous value is added only when the current value is non-default.
		if(base==null){
			if(showConstraints){
				ChangeRecord r=new ChangeRecord('a',showConstraintsKey);
				r.setHandler(new BooleanValueHandler(r,to));
				r.setValue(showConstraints);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(showConstraintsKey);
			if(json0!=null&&json0.hasValue()){
				boolean previous=json0.asBoolean();
				if(showConstraints!=previous){
					ChangeRecord r=new ChangeRecord('u',showConstraintsKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(showConstraints);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				if(showConstraints){
					ChangeRecord r=new ChangeRecord('u',showConstraintsKey);
					r.setHandler(new BooleanValueHandler(r,to));
					r.setValue(showConstraints);
					to.add(r);
				}
			}
		}
		if(base==null){
			if(showInStates!=0){
				ChangeRecord r=new ChangeRecord('a',showInStatesKey);
				r.setHandler(new IntValueHandler(r,to));
				r.setValue(showInStates);
				to.add(r);
			}
		}
		else{
			JsonValue json0=base.get(showInStatesKey);
			if(json0!=null&&json0.hasValue()){
				int previous=json0.asInt();
				if(showInStates!=previous){
					ChangeRecord r=new ChangeRecord('u',showInStatesKey);
					r.setHandler(new IntValueHandler(r,to));
					r.setValue(showInStates);
					r.setPreviousValue(previous);
					to.add(r);
				}
			}
			else{
				// For example, a showInStates of 3 against a base without the key yields a 'u'
				// record holding 3 and no previous value.
				if(showInStates!=0){
					ChangeRecord r=new ChangeRecord('u',showInStatesKey);
					r.setHandler(new IntValueHandler(r,to));
					r.setValue(showInStates);
					to.add(r);
				}
			}
		}
	}

	public void setShowInStates(int value){
		if(value!=showInStates){
			beforeChange();
			showInStates=value;
			propertyChanged(showInStatesKey);
			markModified();
		}
	}

	public int getShowInStates(){return showInStates;}
}
