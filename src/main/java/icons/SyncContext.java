package icons;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiPackage;

/**
 * Request state shared by sync actions: the syncer factory, project helper, project and cached
 * package array.
 */
public class SyncContext extends SyncRequest {
	
	Project project = null;
	private ProjectHelper helper = ProjectHelper.getInstance();
	PsiPackage[] packages = null;
	private SyncerFactory syncer = null;
	
	public SyncContext(SyncerFactory syncer) {
		this.syncer = syncer;
	}
	public SyncerFactory getSyncer() {
		return this.syncer;
	}
	public PsiPackage[] getPackages() {
		return packages;
	}
	/**
	 * Until prepare runs, project and packages stay null; scheduleRefresh later replaces packages
	 * through a PackageLoadTask.
	 */
	public void prepare() {
		this.project = ProjectHelper.getInstance().getProject();
		this.packages = PackageFinder.getInstance().findPackages(this.project);
	}
	public void scheduleRefresh() {
		BackgroundRunner.getInstance().run(new PackageLoadTask(this));
	}
	public void finish() {
		
	}
	public ProjectHelper getHelper() {
		return this.helper;
	}
}
