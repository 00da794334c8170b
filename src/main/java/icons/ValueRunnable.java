/*
 * Hands the stored value to the workspace controller as its client data when run; each run sets
 * the same value again.
 */
package icons;

class ValueRunnable implements Runnable{
	
	/**
     * Workspace Controller
     */
	private WorkspaceController target;
	
	/**
     * Value
     */
	private Object value;
	
	/**
     * 持有者
     */
    final AppContext4 owner;
	
	/**
     * 构造器
     */
	public ValueRunnable(AppContext4 owner, WorkspaceController target, Object value){
		this.owner = owner;
		this.target = target;
		this.value = value;
	}
	
	/**
     * 执行线程
     */
	public void run(){
		target.setClientData(value);
	}
}
