/*
 * Applies model changes of an existing class to its PSI counterpart. perform picks one of four
 * cases from the kinds of the element's original and current parents and from whether the element
 * is its own container: moved from a ModelNode3 into a class, moved out of a class to a
 * ModelNode3, top-level, or nested. syncMembers pushes the model state through the class syncer,
 * and updateModifiers chooses between replacing the type kind, relocating and plain member sync.
 */
package icons;

import com.intellij.psi.PsiClass;

import java.lang.reflect.Modifier;

public class UpdateClassSyncAction extends AbstractSyncAction {
	
	private ClassSyncer syncer = null;
	/**
	 * Assigned at the start of perform; syncMembers and updateDefinition read it, so they fail if
	 * called before perform.
	 */
	private SyncContext context = null;

	public void perform(SyncRequest request) {
		SyncLog.log("---start>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>IJCodeClassSyncUpdateAction "+this.getElement().getName());
		try {
			this.context = (SyncContext)request;
			this.syncer = this.context.getSyncer().getSyncerRegistry().getClassSyncer();
			ModelObject element = (ModelObject)this.getElement();
			ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
			PsiClass clazz = null;
			// Moving from a ModelNode3 parent into a class: the class is looked up by the element
			// itself, its members synced and its definition rewritten.
			if(element.getOriginalParent() instanceof ModelNode3&&element.getCurrentParent() instanceof ModelObject) {
				clazz = PsiClassLocator.getInstance().findPsiClass(element, this.context.getPackages());
				this.syncMembers(element, clazz);
				this.updateDefinition(element, clazz);
			} else if(element.getOriginalParent() instanceof ModelObject&&element.getCurrentParent() instanceof ModelNode3) {
				ModelObject parent = element.getOriginalParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getOriginalParent()) : ModelUtils.getSelfContainer(element);
				clazz = PsiClassLocator.getInstance().findPsiClass(parent, this.context.getPackages());
				PsiClass parentpsi = PsiClassLocator.getInstance().findInnerPsiClass(clazz, element);
				this.syncMembers(element, parentpsi);
				this.syncer.syncInnerParent(parentpsi, element, this.context);
				return;
			} else if(container == element) {
				this.updateSelf(request);
			} else {
				this.updateInner(request);
			}
			// Reached by the first, third and fourth cases when no exception was thrown.
			element.commit();
			element.setStatus('2');
			element.removeFromParent();
		} catch(Exception e) {
			ErrorLogger.logException(e);
			SyncQueue.getInstance().cancel(this);
		}
		SyncLog.log("---end<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<IJCodeClassSyncUpdateAction "+this.getElement().getName());
    }

	
	private void updateSelf(SyncRequest request) {
		SyncContext context = (SyncContext)request;
		ModelObject element = (ModelObject)this.getElement();
		PsiClass clazz = PsiClassLocator.getInstance().findPsiClass(element, context.getPackages());
		if(clazz!=null) {
			this.updateModifiers(element, clazz);
			ProjectHelper.getInstance().commitClass(clazz);
		} else {
			// Throwing lets perform log the missing class and cancel the queue entry instead of
			// committing.
			throw new IllegalStateException("PSI class not found for " + this.getElement().getName());
		}
	}
	
	private void updateInner(SyncRequest request) {
		SyncContext context = (SyncContext)request;
		ModelObject element = (ModelObject)this.getElement();
		ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
		PsiClass clazz = PsiClassLocator.getInstance().findPsiClass(container, context.getPackages());
		if(clazz!=null) {
			PsiClass parentClazz = PsiClassLocator.getInstance().findInnerPsiClass(clazz, (ModelObject)element.getCurrentParent());
			if(parentClazz!=null) {
				ModelElement4 eee = ((ModelObject)element.getCurrentParent()).getChild(element);
				// A null result from moveInnerClass leads to a fallback: the class is located
				// under its original parent's container, synced, and moved with the syncer's
				// moveInner.
				PsiClass createdInner = ClassMover.moveInnerClass(eee, parentClazz);
				if(createdInner!=null) {
					this.updateModifiers(element, createdInner);
					ProjectHelper.getInstance().commitClass(createdInner);
				} else {
					ErrorLogger.logMessage("Exception is fixed by moving innerclass--- [OK]");
					ModelObject parentElements = ModelUtils.getParentContainer((ModelObject)element.getOriginalParent());
					PsiClass psiparent = PsiClassLocator.getInstance().findPsiClass(parentElements, context.getPackages());
					PsiClass innerClass = PsiClassLocator.getInstance().findInnerPsiClass(psiparent, element);
					this.syncMembers(element, innerClass);
					this.syncer.moveInner(innerClass,  element, context);
				}
			} else {
				// When the parent class or the container's class is missing, nothing is changed
				// here and perform still commits and detaches the element.
				ErrorLogger.logMessage("updateInnerClassElement ----- [failed] parent_psiclass==null");
			}
		}
	}
	
	private void updateDefinition(ModelObject element, PsiClass clazz) {
		this.syncer.syncDefinition(clazz, element, this.context);
	}
	
	private void updateModifiers(ModelObject element, PsiClass clazz) {
		try {
			// The model and PSI disagree on being an interface: for example, model modifiers
			// without Modifier.INTERFACE on a PSI interface call replaceType instead of syncing
			// members.
			if((!Modifier.isInterface(element.getModifiers())&&clazz.isInterface())||(Modifier.isInterface(element.getModifiers())&&!clazz.isInterface())) {
				this.syncer.replaceType(clazz, element, this.context);
			} else if(element.getCurrentParent()!=null && element.getOriginalParent()!=null && element.getCurrentParent()!=element.getOriginalParent()) {
				this.syncMembers(element, clazz);
				this.syncer.relocate(clazz, element, this.context);
			} else {
				this.syncMembers(element, clazz);
			}
		} catch(Exception e) {
			// The failure is passed on so perform logs it, cancels the queue entry and skips the
			// commit and detach.
			throw new IllegalStateException(e);
		}
	}
	
	public void syncMembers(ModelObject element, PsiClass clazz) {
		// Each sync call passes true as its last argument, and the containing file is registered
		// with the project afterwards.
		this.syncer = this.context.getSyncer().getSyncerRegistry().getClassSyncer();
		this.syncer.syncSuperTypes(clazz, element, true);
		this.syncer.syncImports(clazz, element, true);
		this.syncer.syncModifiers(clazz, element, true);
		this.syncer.syncAnnotations(clazz, element, true);
		this.syncer.syncInnerClasses(clazz, element, true);
		this.syncer.syncFile(clazz.getContainingFile(), clazz, element, true);
		ProjectHelper.getInstance().registerFile(clazz.getContainingFile().getVirtualFile(), SyncServiceHolder.getInstance().getProject());
	}

	public void finish(SyncRequest request) {
		
	}
	
}
