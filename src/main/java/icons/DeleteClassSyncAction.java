/*
 * Removes from the code the members of a class deleted in the model, then detaches the model
 * element. The PSI class is found directly for a top-level class, or as a nested class inside its
 * container's PSI class. Each model child is matched to a PSI method, field or inner class and
 * passed to the matching syncer's remove. Lookups that find nothing are logged and skipped.
 */
package icons;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;

public class DeleteClassSyncAction extends AbstractSyncAction {
	
	private ClassSyncer syncer = null;
	/**
	 * Set by perform before any helper runs; deleteChildren and findMethod read it, so they only
	 * work after perform has assigned it.
	 */
	private SyncContext context = null;
	
	public void perform(SyncRequest request) {
		SyncLog.log("---start----------------------------IJCodeClassSyncDeleteAction "+this.getElement().getName());
		try {
			context = (SyncContext)request;
			this.syncer = context.getSyncer().getSyncerRegistry().getClassSyncer();
			ModelObject element = (ModelObject)this.getElement();
			ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
			if(container==element) {
				this.deleteSelf(request);
			} else {
				this.deleteInner(request);
			}
			// Status and detach happen even when no PSI class was found; only an exception skips
			// them, and here the queue entry is not cancelled, unlike the create and update
			// actions.
			element.setStatus('2');
			element.removeFromParent();
		} catch(Exception e) {
			ErrorLogger.logException(e);
		}
		SyncLog.log("---end----------------------------IJCodeClassSyncDeleteAction "+this.getElement().getName());
	}
	
	public void finish(SyncRequest request) {
	}
	
	private void deleteSelf(SyncRequest request) {
		ModelObject element = (ModelObject)this.getElement();
		SyncContext context = (SyncContext)request;
		PsiClass clazz = PsiClassLocator.getInstance().findPsiClass(element, context.getPackages());
		if(clazz!=null) {
			this.deleteChildren(element, clazz);
		}		
	}
	
	private void deleteInner(SyncRequest request) {
		SyncContext context = (SyncContext)request;
		ModelObject element = (ModelObject)this.getElement();
		ModelObject container = element.getCurrentParent() instanceof ModelObject ? ModelUtils.getParentContainer((ModelObject)element.getCurrentParent()) : ModelUtils.getSelfContainer(element);
		PsiClass clazz = PsiClassLocator.getInstance().findPsiClass(container, context.getPackages());
		if(clazz!=null) {
			PsiClass parentClazz = PsiClassLocator.getInstance().findInnerPsiClass(clazz, (ModelObject)element.getCurrentParent());
			if(parentClazz!=null) {
				this.deleteChildren(element, parentClazz);
			}
		}
	}
	
	/**
	 * Walks the model children rather than the PSI members, so PSI members with no model child are
	 * left in place.
	 */
	private void deleteChildren(ModelObject clazz, PsiClass psi) {	
		ModelElement4[] children = clazz.getElements();
		if(children!=null) {
			for(ModelElement4 child: children) {
				if(child instanceof ModelMethod) {
					// getAllMethods and getAllFields also return members inherited from
					// supertypes, so a match can be an inherited member; getInnerClasses covers
					// only directly nested classes.
					PsiMethod cmeth = findMethod(psi.getAllMethods(), (ModelMethod)child);
					if(cmeth!=null) {
						context.getSyncer().getSyncerRegistry().getMethodSyncer().remove(cmeth, (ModelMethod)child);
					}
				} else if(child instanceof ModelField) {
					PsiField cfield = findField(psi.getAllFields(), (ModelField)child);
					if(cfield!=null) {
						this.context.getSyncer().getSyncerRegistry().getFieldSyncer().remove(cfield, (ModelField)child);
					}
				} else if(child instanceof ModelObject) {
					PsiClass cclass = findInnerClass(psi.getInnerClasses(), (ModelObject)child);
					if(cclass!=null) {
						this.context.getSyncer().getSyncerRegistry().getClassSyncer().remove(cclass, (ModelObject)child);
					}
				}

			}
		}
	}
	private PsiClass findInnerClass(PsiClass[] clazzes, ModelObject clazz) {
		if(clazzes!=null && clazz!=null) {
			int len = clazzes.length;
			for(int i=0; i<len; i++) {
				if(clazzes[i].getName().equals(clazz.getName())) {
					return clazzes[i];
				}
			}
		}
		ErrorLogger.logMessage("findCorrectInnerClass to delete ------[failed] "+clazz.getName());
		return null;
	}
	private PsiField findField(PsiField[] fields, ModelField field) {
		if(fields!=null && field!=null) {
			int len = fields.length;
			for(int i=0; i<len; i++) {
				if(fields[i].getName().equals(field.getName())) {
					return fields[i];
				} 
			}
		}
		ErrorLogger.logMessage("findCorrectField to delete ------[failed] "+field.getName());
		return null;
	}
	private PsiMethod findMethod(PsiMethod[] meths, ModelMethod meth) {
		if(meths!=null && meth!=null) {
			int len = meths.length;
			MethodSyncer msync = this.context.getSyncer().getSyncerRegistry().getMethodSyncer();
			for(int i=0; i<len; i++) {
				// Names are compared first and signatures only for same-named methods, so of two
				// overloads only the one whose signatureOf text equals the model's is returned.
				if(meths[i].getName().equals(meth.getName())) {
					String methSign = msync.signatureOf(meth);
					String methSign2 = msync.signatureOf(meths[i]);
					if(methSign.equals(methSign2)) {
						return meths[i];
					}
				}
			}
		}
		ErrorLogger.logMessage("findCorrectMethod to delete ------[failed] "+meth.getName());
		return null;
	}
	
}
