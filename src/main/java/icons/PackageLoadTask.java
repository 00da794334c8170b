/*
 * Background task that reloads the context's package array for its project and returns null.
 */
package icons;

class PackageLoadTask extends BaseTask {

	final SyncContext context;
	
	PackageLoadTask(SyncContext context) {
		this.context = context;
	}

	public Object execute() {
		context.packages = PackageFinder.getInstance().findPackages(context.project);
		return null;
	}
	
}
