/*
 * Base for named listeners that belong to an owner element; each can hold other Notifiers and
 * forwards events to them through their handle method. Listeners keep insertion order, and
 * dispatch works on a snapshot so that a failing listener is logged without stopping the rest.
 */
package icons;

import java.util.Vector;

public abstract class Notifier{
	private Vector listeners;
	private ModelElement4 owner;
	private String name;

	public void addListener(Notifier listener){
		boolean contains = false;
		if(listeners == null){
			listeners = new Vector();
		}
		else{
			contains = listeners.contains(listener);
		}
		// Re-adding a listener that is already held moves it to the end instead of storing it
		// twice.
		if(contains){
			listeners.remove(listener);
		}
		listeners.add(listener);
	}
	
	protected void dispatch(InputEvent2 event){
		// Iterating a copy means listeners added or removed from inside handle do not change this
		// round; a null list gives a count of 0.
		Notifier[] list = copyListeners();
		int count = (list != null ? list.length : 0);
		for(int i = 0; i < count; i++){
			try{
				list[i].handle(event);
			}
			catch(Throwable t){
				ErrorLogger.log(t);
			}
		}
	}
	
	private Notifier[] copyListeners(){
		Notifier[] ret = null;
		if(listeners != null){
			ret = new Notifier[listeners.size()];
			listeners.toArray(ret);
		}
		return ret;
	}
	
	protected Notifier(ModelElement4 owner, String name){
		this.owner = owner;
		this.name = name;
	}

	public ModelElement4 getOwner(){
		return owner;
	}

	public String getName(){
		return name;
	}
	
	public abstract boolean handle(InputEvent2 event);
}
