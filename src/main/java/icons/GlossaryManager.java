package icons;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class GlossaryManager implements GlossaryProvider
{
    private ColorSource colorSource;
    ProjectContext project;
    private final boolean includeSubmodels;

    public GlossaryManager(ModelRepository model) {
        this(model, (ColorSource)null);
    }

    public GlossaryManager(ModelRepository model, ComponentState viewElement)
    {
        this(model, viewElement == null ? null : new ColorSource(viewElement));
    }

    private GlossaryManager(ModelRepository model, ColorSource colorSource)
    {
        this(model, colorSource, true);
    }

    public GlossaryManager(ModelRepository model, boolean includeSubmodels)
    {
        this(model, (ColorSource)null, includeSubmodels);
    }

    public GlossaryManager(ModelRepository model, ComponentState viewElement, boolean includeSubmodels)
    {
        this(model, viewElement == null ? null : new ColorSource(viewElement), includeSubmodels);
    }

    private GlossaryManager(ModelRepository model, ColorSource colorSource, boolean includeSubmodels)
    {
        this.includeSubmodels = includeSubmodels;
        this.project = model.getProjectContext();
        this.colorSource = colorSource;
    }

    public boolean hasTerm(String term) {
        return findTerm(term) != null;
    }

    public TermEntry[] listTerms() {
        ArrayList terms = new ArrayList();
        ModelRepository[] models = getModels();
        for (int m = 0; m < models.length; m++) {
            Iterator elements = models[m].elementIterator("Glossary");
            while (elements.hasNext()) {
                TermElement element = (TermElement)elements.next();
                terms.add(new TermEntry(element.getNickname(), null));
                SubTermList primaryTerms = element.getPrimaryTerms(false);
                if (primaryTerms != null && primaryTerms.metaModelElementCount() > 0) {
                    SubTerm[] termList = primaryTerms.getTerms();
                    for (int i = 0; i < termList.length; i++) {
                        terms.add(new TermEntry(termList[i].getNickname(), element.getNickname()));
                    }
                }
                SubTermList secondaryTerms = element.getSecondaryTerms(false);
                if (secondaryTerms != null && secondaryTerms.metaModelElementCount() > 0) {
                    SubTerm[] termList = secondaryTerms.getTerms();
                    for (int i = 0; i < termList.length; i++) {
                        terms.add(new TermEntry(termList[i].getNickname(), element.getNickname()));
                    }
                }
            }
        }
        return (TermEntry[])terms.toArray(new TermEntry[terms.size()]);
    }

    private ModelRepository[] getModels() {
        if (!this.includeSubmodels) {
            return new ModelRepository[] {project.getRepository()};
        }
        ArrayList models = new ArrayList();
        models.add(project.getRepository());
        collectModels(project.getProject(), models);
        return (ModelRepository[])models.toArray(new ModelRepository[models.size()]);
    }

    private void collectModels(Project project, ArrayList models) {
        ProjectRegistry registry = project.getProjectRegistry(false);
        if (registry != null) {
            ProjectReference[] refs = registry.getReferences();
            if (refs != null) {
                for (int i = 0; i < refs.length; i++) {
                    if (!refs[i].isBroken()) {
                        Project resolved = refs[i].resolve(project);
                        if (resolved != null && !models.contains(resolved.getRepository())) {
                            models.add(resolved.getRepository());
                            collectModels(resolved, models);
                        }
                    }
                }
            }
        }
    }

    private ModelElement2 findTerm(String term) {
        if (term == null) {
            return null;
        }
        String lcterm = term.toLowerCase();
        ModelRepository[] models = getModels();
        for (int m = 0; m < models.length; m++) {
            Iterator elements = models[m].elementIterator("Glossary");
            while (elements.hasNext()) {
                TermElement element = (TermElement)elements.next();
                if (lcterm.equals(element.getNickname().toLowerCase())) {
                    return element;
                }
                SubTermList primaryTerms = element.getPrimaryTerms(false);
                if (primaryTerms != null && primaryTerms.metaModelElementCount() > 0) {
                    SubTerm[] terms = primaryTerms.getTerms();
                    for (int i = 0; i < terms.length; i++) {
                        if (lcterm.equals(terms[i].getNickname().toLowerCase())) {
                            return element;
                        }
                    }
                }
                SubTermList secondaryTerms = element.getSecondaryTerms(false);
                if (secondaryTerms != null && secondaryTerms.metaModelElementCount() > 0) {
                    SubTerm[] terms = secondaryTerms.getTerms();
                    for (int i = 0; i < terms.length; i++) {
                        if (lcterm.equals(terms[i].getNickname().toLowerCase())) {
                            return element;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void removeTerm(String term) {
        ModelElement2 oldTerm = findTerm(term);
        if (oldTerm != null) {
            deleteGlossaryTerm(oldTerm);
        }
    }

    public static void deleteGlossaryTerm(ModelElement2 oldTerm) {
        oldTerm.delete(null);
        SwingUtilities.invokeLater(new ShowDocumentationPaneTask());
    }

    public static void commitNewTerm(TermCommand termCommand, ModelElement2 term)
    {
        DiagramFactory.commitElement(term.getModelRepository().getProjectContext(), termCommand, term);
        SwingUtilities.invokeLater(new RefreshDocumentationPaneTask());
    }

    public void addMenuItems(JPopupMenu menu, RefreshCallback callback, String linktext) {
        ModelRepository root = this.project.getRepository();
        ModelElement2[] parents = root.getRootElements();
        if (parents != null && parents.length > 0) {
            boolean pruneNeeded = false;
            int n = parents.length;
            for (int i = 0; !pruneNeeded && i < n; i++) {
                pruneNeeded = isStaleTerm(parents[i]);
            }
            if (pruneNeeded) {
                ArrayList newList = new ArrayList(n);
                for (int i = 0; i < n; i++) {
                    ModelElement2 e = parents[i];
                    if (!isStaleTerm(e)) {
                        newList.add(e);
                    }
                }
                if ((n = newList.size()) == 0) {
                    parents = null;
                } else {
                    parents = (ModelElement2[])newList.toArray(new ModelElement2[n]);
                }
                root.setRootElements(parents);
            }
        }
        String displayLinkText = getDisplayName(linktext);
        if (parents == null || parents.length == 0) {
            JMenuItem menuItem = new JMenuItem(Messages.getInstance().get("Add \"{0}\" to Glossary to Model...", displayLinkText));
            menuItem.setIcon(GlossaryIcons.GLOSSARY_ICON);
            menuItem.addActionListener(new AddTermActionListener(this, callback, linktext));
            menu.add(menuItem);
        } else {
            JMenu submenu = new JMenu(Messages.getInstance().get("Add \"{0}\" to Glossary to Model", displayLinkText));
            submenu.setIcon(GlossaryIcons.GLOSSARY_ICON);
            menu.add(submenu);
            submenu.addMenuListener(new ParentModelMenuListener(this, linktext));
        }
    }

    public String getDisplayName(String linktext) {
        return truncateName(linktext);
    }

    public static String truncateName(String linktext) {
        if(linktext.length() > 32)
            return linktext.substring(0,29) + "...";
        else
            return linktext;
    }

    private boolean isStaleTerm(ModelElement2 e) {
        return (e.isDeleted() || e.getModelRepository() != this.project.getRepository());
    }

    // if the user selects a parent model for the term, then we'll create one here.
    public boolean promptAndAddTerm(String termName) {
        ModalDialog dialog = ModalDialog.create(
                SwingUtilities.getRoot(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow()), true);
        NewTermPanel panel = new NewTermPanel(project, null);
        dialog.setContent(panel);
        boolean ok = dialog.showModal() == 0;
        if (ok) {
            createTerm(termName, panel.getSelectedParent());
        }
        return ok;
    }

    void createTerm(String linktext, ModelElement2 newParent) {
        ModelRepository root = this.project.getRepository();
        ModelElement2 term = root.createElement("Glossary", linktext);
        if (newParent != null) {
            newParent.addChild(term); // set as parent of this element
            ModelElement2[] parents = root.getRootElements();
            if (parents == null || parents.length == 0) {
                root.setRootElements(new ModelElement2[] { newParent }); // set as parent of the model
            } else {
                int n = parents.length;
                ArrayList newList = new ArrayList(n + 1);
                for (int i = 0; i < n; i++) {
                    ModelElement2 e = parents[i];
                    if (e != newParent) {
                        newList.add(e);
                    }
                }
                newList.add(newParent);
                root.setRootElements((ModelElement2[])newList.toArray(new ModelElement2[newList.size()]));
            }
        }
        Object showTarget;
        if (newParent != null) {
            showTarget = newParent;
        } else {
            showTarget = root;
        }
        TermCommand termCommand = DiagramFactory.createTermCommandAt(root.getProjectContext(), true, showTarget, term);
        if (!EnvironmentChecker.isAdHocMode()) {
            commitNewTerm(termCommand, term);
        } else {
            String gridString = "\0"+Messages.getInstance().get("glossary grid")+"\u0001";
            String msg = Messages.getInstance().get("The glossary term \"{0}\" is created. You can see this term in {1}.", new String[] {getDisplayName(linktext), gridString});
            ShowGlossaryTermCallback action = new ShowGlossaryTermCallback(this, termCommand, term);
            ApplicationController.getInstance().showMessage(MessageKind.AD_HOC, action, msg, false);
        }
    }

    // Creates the term under the command's selected element, or under a "Glossary" model that is created when missing.
    public void addTerm(String linktext) {
        ModelRepository root = this.project.getRepository();
        TermCommand termCommand = DiagramFactory.createTermCommand(this.project, true, linktext);
        ModelElement2 parent = termCommand.target.getSelectedElement();
        if (parent == null) {
            parent = root.findElement("Model", "Glossary");
            if (parent == null) {
                parent = root.createElement("Model", "Glossary");
            }
        }
        ModelElement2 term = parent.createChild("Glossary", linktext);
        if (!EnvironmentChecker.isAdHocMode()) {
            commitNewTerm(termCommand, term);
        } else {
            String gridString = "\0"+Messages.getInstance().get("glossary grid")+"\u0001";
            String msg = Messages.getInstance().get("The glossary term \"{0}\" is created. You can see this term in {1}.", new String[] {getDisplayName(linktext), gridString});
            NewTermCallback action = new NewTermCallback(this, termCommand, term);
            ApplicationController.getInstance().showMessage(MessageKind.AD_HOC, action, msg, false);
        }
    }

    public boolean isGlossaryEnabled() {
        return FeatureSwitches.GLOSSARY_ENABLED;
    }

    public boolean hasFeature() {
        return AppContext2.getInstance().getFeatures().isFeatureEnabled();
    }

    public Color getColor() {
        if (colorSource != null) {
            return colorSource.getColor();
        } else {
            return Color.BLUE; // default color
        }
    }
}
