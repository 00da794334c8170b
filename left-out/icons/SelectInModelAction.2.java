/*
 * Toolbar action that finds the Java classes selected in the IDE and asks the current diagram
 * controller to select them in the model. collectSelectedClasses merges two sources into one
 * ClassSelection: first the selected PSI elements that are classes, then the classes that
 * getClasses returns for each selected .java file. isEnabled needs an open model, the
 * selectionLink flag and a non-empty result. perform collects again rather than reusing that
 * result.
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

public class SelectInModelAction extends ToolbarAction {

    public SelectInModelAction() {
        super("icons/eclipse/SelectInModel.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Select in Model");
    }

    private ClassSelection collectSelectedClasses(AnActionEvent e) {
        ClassSelection list = new ClassSelection();
        PsiElement element[] = ProjectPaths.getInstance().getPsiElements(e);
        // A null array from ProjectPaths counts as no selection rather than failing.
        int len = element != null ? element.length : 0;
        for (int i=0; i<len; i++) {
            if (element[i] instanceof PsiClass) {
                list.add(element[i]);
            }
        }
        
        Project project = (Project) e.getDataContext().getData(DataConstants.PROJECT);
        VirtualFile[] df = ProjectPaths.getInstance().getVirtualFiles(e);
        len = df != null ? df.length : 0;
        for (int i=0; i<len; i++) {
            // Because the path is lowercased first, Foo.JAVA matches too, and files with other
            // extensions are never parsed.
            if (df[i].getPath().toLowerCase().endsWith(".java")) {
                PsiFile psiFile = PsiManager.getInstance(project).findFile(df[i]);
                // findFile can yield null or a non-Java file, and the instanceof test drops both.
                if (psiFile instanceof PsiJavaFile) {
                    PsiClass[] classes = ((PsiJavaFile) psiFile).getClasses();
                    int slen = classes != null ? classes.length : 0;
                    for (int s = 0; s < slen; s++) {
                        list.add(classes[s]);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void perform(AnActionEvent e) {
        DiagramController controller = AppContext3.getInstance().getDiagramContext().getController();
        ClassSelection sel = collectSelectedClasses(e);
        // With nothing collected, the controller is not called.
        if (sel.size()>0) {
            controller.selectInModel(sel.toArray());
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        if (!ApplicationManager.getInstance().isOpen() || !Features.selectionLink) {
            return false;
        }

        return (collectSelectedClasses(e).size() > 0);
    }
}
