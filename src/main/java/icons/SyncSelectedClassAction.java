/*
 * Syncs the classes selected in the IDE into the diagram model. It initializes the sync service
 * and, when sync is not busy, runs class or file selection handling. It then gathers PsiClass
 * objects from both the selected PSI elements and the selected .java files and passes them to the
 * diagram controller when there are any. The diagram is refreshed in every case, and exceptions
 * are not caught here.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;

/** 선택된 클래스를 모델에 갱신 */
public class SyncSelectedClassAction extends BaseSyncAction implements IdeActionHandler {
	
	public void actionPerformed(AnActionEvent event) {
		this.syncSelected(event);
	}
	
	public void syncSelected(AnActionEvent event) {
		Project project = (Project)event.getDataContext().getData(DataConstants.PROJECT);
		SyncServiceHolder.getInstance().init(project);
		if(!this.getSyncSupport().isBusy()) {
			ClassSelectionAction classSelection = new ClassSelectionAction();
			if(classSelection.canHandle(event)) {
				classSelection.handle(event);
			} else {
				FileSelectionAction selection = new FileSelectionAction();
				selection.handle(event);
			}
		}
		DiagramController dcontroller = ControllerRegistry.getInstance().getDiagramController();
		PsiElementList list = this.collectClasses(event);
		if(list.size()>0) {
			dcontroller.process(list.toArray());
		}
		dcontroller.refresh();
	}

	public boolean hasSelectedClasses(AnActionEvent event) {
		return this.collectClasses(event).size()>0;
	}
	
	/**
	 * Two sources feed one list: selected PsiClass elements, then the top-level classes of each
	 * selected .java file, so add is called twice for a class chosen both ways.
	 */
	private PsiElementList collectClasses(AnActionEvent event) {
		Project project = (Project)event.getDataContext().getData(DataConstants.PROJECT);
		PsiElementList list = new PsiElementList();
		
		PsiElement[] elems = ProjectHelper.getInstance().getSelectedElements(event);
		int elemsLen = elems!=null ? elems.length : 0;
		for(int i=0; i<elemsLen; i++) {
			PsiElement element = elems[i];
			if(element instanceof PsiClass) {
				list.add(element);
			}
		}
		VirtualFile[] files = ProjectHelper.getInstance().getSelectedFiles(event);
		int filesLen = files!=null ? files.length : 0;
		for(int i=0; i<filesLen; i++) {
			// Lower-casing makes the extension check case-insensitive, so Foo.JAVA is accepted;
			// files that do not resolve to a PsiJavaFile are skipped.
			String path = files[i].getPath().toLowerCase();
			if(!path.endsWith(".java")) {
				continue;
			}
			PsiManager manager = PsiManager.getInstance(project);
			PsiFile file = manager.findFile(files[i]);
			if(file instanceof PsiJavaFile) {
				PsiClass[] classes = ((PsiJavaFile)file).getClasses();
				int classesLen = classes!=null ? classes.length : 0;
				for(int j=0; j<classesLen; j++) {
					list.add(classes[j]);
				}
			}
		}
		return list;
	}
}
