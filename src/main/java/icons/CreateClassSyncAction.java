/*
 * Creates source code for a model class that is new in the model. The container worked out from
 * the element's parent decides between two paths: a nested class inserted into an existing PSI
 * class, or a new top-level file. On success either path commits the element and sets its status
 * to '2'; on failure or exception it cancels this action in the queue.
 */
package icons;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;

public class CreateClassSyncAction extends AbstractSyncAction {
	
	/**
	 * Taken from the context's syncer registry at the start of perform; createInnerClass relies on
	 * it being set there.
	 */
	private ClassSyncer syncer = null;
	private PsiFile file = null;
	
	public void perform(SyncRequest request) {
		try {
			SyncContext context = (SyncContext)request;
			syncer = context.getSyncer().getSyncerRegistry().getClassSyncer();
			SyncLog.log("---start----------------------------IJCodeClassSyncCreateAction "+this.getElement().getName());
			ModelObject element = (ModelObject)this.getElement();
			// With a ModelObject parent the container is looked up from that parent, otherwise
			// from the element itself.
			ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
			// If the parent kind changed from ModelNode3 to ModelObject, the class goes inside the
			// new parent's container.
			if(element.getCurrentParent()!=element.getOriginalParent() && element.getOriginalParent() instanceof ModelNode3 && element.getCurrentParent() instanceof ModelObject) {
				container = ModelUtils.getParentContainer((ModelObject)element.getCurrentParent());
			} else if(element.getCurrentParent()!=element.getOriginalParent() && element.getOriginalParent() instanceof ModelObject && element.getCurrentParent() instanceof ModelNode3) {
				container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
			}
			// A container other than the element means the class goes inside another class; equal
			// means it is top-level and gets its own file.
			if(container != element) {
				this.createInnerClass(request);
			} else {
				// Only the first file returned is used as the location; with no files nothing is
				// created, the element stays uncommitted and the action is not cancelled.
				VirtualFile[] files = context.getHelper().findFiles(context.getHelper().getProject());
				if(files!=null && files.length>0) {
					VirtualFile file = files[0];
					this.file = ProjectHelper.getInstance().createFile(file, context.getHelper().getProject(), this.getElement().getName(), ((ModelNode3)container.getCurrentParent()).getContent());
					// Packages are reloaded through a PackageLoadTask before createClass runs on
					// the new file.
					context.scheduleRefresh();
					PsiClass fclass = this.syncer.createClass(this.file, element, context.getHelper().getProject(), context.getPackages());
					// A null class cancels the action and returns before the end log line is
					// written.
					if(fclass==null) {
						SyncQueue.getInstance().cancel(this);
						return;
					}
					ProjectHelper.getInstance().registerFile(this.file.getVirtualFile(), ProjectHelper.getInstance().getProject());
					ProjectHelper.getInstance().commitFile(this.file);
					element.commit();
					element.setStatus('2');
				}	
			}
		} catch(Exception e) {
			SyncQueue.getInstance().cancel(this);
			ErrorLogger.logException(e);
		}
		SyncLog.log("---end----------------------------IJCodeClassSyncCreateAction "+this.getElement().getName());
	}
	
	private void createInnerClass(SyncRequest request) {
		try {
			SyncContext context = (SyncContext)request;
			ModelObject element = (ModelObject)this.getElement();
			ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
			PsiClass pclass = PsiClassLocator.getInstance().findPsiClass(container, context.getPackages());
			if(pclass!=null) {
				PsiClass parClass = PsiClassLocator.getInstance().findInnerPsiClass(pclass, (ModelObject)element.getCurrentParent());
				if(parClass==null) {
					SyncLog.log("innerClassCreate failed[1]");
					SyncQueue.getInstance().cancel(this);
					return;
				}
				PsiClass cls = syncer.createInnerClass(parClass.getContainingFile(), parClass, element, container, context.getPackages());
				if(cls!=null) {
					ProjectHelper.getInstance().registerFile(pclass.getContainingFile().getVirtualFile(), ProjectHelper.getInstance().getProject());
					ProjectHelper.getInstance().commitClass(pclass);
					element.commit();
					element.setStatus('2');
				} else {
					SyncQueue.getInstance().cancel(this);
				}
			} else {
				SyncLog.log("innerClassCreate failed[2]");
				SyncQueue.getInstance().cancel(this);
			}
		} catch(Exception e) {
			SyncQueue.getInstance().cancel(this);
			ErrorLogger.logException(e);
		}
	}
	
	public void finish(SyncRequest request) {
	}

}
