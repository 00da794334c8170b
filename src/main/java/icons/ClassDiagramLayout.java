/*
 * Builds diagram presentations for a set of model elements and arranges them. layoutDiagram makes
 * a figure for each Class element and, in nested mode, puts it inside a figure for its
 * classifier's parent, which createPackageNode creates on demand along with the parent's
 * ancestors. Package elements get their own figures. Root figures are then placed at staggered
 * positions by layoutNode, which sizes each figure recursively from its children. Last,
 * association, containment, generalization, relation and package-dependency connections are drawn.
 * Class figures live in nodeViews and container figures in linkViews, both keyed by model element
 * and cleared on each layout, so connections only join elements that got a figure in the same run.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Creates and lays out class and package views on a diagram.
 */
public class ClassDiagramLayout
{
    public ClassDiagramLayout(ModelElement2[] elements)
    {
        this(elements, true);
    }
    /**
     * Constructor for ClassDiagramLayout.
     */
    public ClassDiagramLayout(ModelElement2[] elements, boolean nested)
    {
        super();
        setElements(elements);
        this.nested = nested;
    }

    /**
     * Returns the elements.
     * @return ModelElement2[]
     */
    public ModelElement2[] getElements()
    {
        return elements;
    }

    /**
     * Sets the elements.
     * @param elements The elements to set
     */
    private void setElements(ModelElement2[] elements)
    {
        this.elements = elements;
    }


    /**
     * Maps each Class element to its figure; a class whose type has no view type is stored with a
     * null figure.
     */
    private HashMap nodeViews = new HashMap();
    /**
     * Maps each container element to its figure; only createPackageNode fills it.
     */
    private HashMap linkViews = new HashMap();

    private void registerNodeView(ModelElement2 element,
                                  ComponentState view) {
        nodeViews.put(element, view);
    }

    /**
     * Returns null both for an element never registered and for one registered with a null figure.
     */
    public ClassFigure getNodeView(ModelElement2 element) {
        return (ClassFigure) nodeViews.get(element);
    }

    public ClassFigure[] getNodeViews() {
        ClassFigure[] ret = new ClassFigure[ nodeViews.size() ];
        copyNodeViews(ret);
        return ret;
    }

    /**
     * out must be at least the map's size: Collection.toArray fills the given array only then, and
     * otherwise returns a new array that is dropped here.
     */
    public void  copyNodeViews(ClassFigure[] out) {
        nodeViews.values().toArray(out);
    }

    private void registerLinkView(ModelElement2 element, ComponentState view) {
        linkViews.put(element, view);
    }

    public ClassFigure getLinkView(ModelElement2 element) {
        return (ClassFigure) linkViews.get(element);
    }

    public ClassFigure[] getLinkViews() {
        ClassFigure[] ret = new ClassFigure[ linkViews.size() ];
        copyLinkViews(ret);
        return ret;
    }

    public void  copyLinkViews(ClassFigure[] out) {
        linkViews.values().toArray(out);
    }

    /**
     * Returns false and leaves the diagram untouched when there are no elements; otherwise it
     * rebuilds every figure and connection and returns true.
     */
    public boolean layoutDiagram(DiagramElement3 diagram)
    {
        int elems = getElements().length;
        if (elems <= 0)
            return false;
        // Each call starts with empty maps, so figures made by an earlier call are no longer
        // looked up here.
        nodeViews.clear();
        linkViews.clear();
        // Collects figures that have no enclosing figure; each is laid out as a root.
        Vector top = new Vector();
        for (int i = 0;i < elems; i++)
        {
            ModelElement2 play = getElements()[i];
            String item = play.getModelType();
            ModelElement2 container = null;
            ClassFigure mv = null;

            if ("Class".equals(item))
            {
                mv = null;
                ModelElement2 me = getElements()[i];
                mv = createClassNode(me, diagram);
                registerNodeView(me, mv);
                // The figure is registered before this null check, so a class without a view type
                // leaves a null entry and is put neither in top nor in a container.
                if (mv == null)
                    continue;
                mv.setWidth(80);//width
                mv.setHeight(40);//height
                // In nested mode a class goes inside its classifier parent's figure; otherwise it
                // becomes a root.
                if (this.nested) {
                    container = ModelUtils2.getClassifier(me).getParent();
                }
                else
                    container = null;
            }
            else if ("Package".equals(item))
                container = play;
            // Other model types leave both container and figure null and are skipped. A Package
            // sets container to itself, so the branch below creates its figure but adds no child
            // to it.
            if (container == null) {
                if (mv != null) {
                    top.add(mv);
                }
            }
            else if (container != null)
            {
                // Reuses the container's figure if an earlier element created it;
                // createPackageNode also registers every figure it makes in linkViews.
                ClassFigure mvc = (ClassFigure) linkViews.get(container);
                if (mvc == null)
                    mvc = createPackageNode(container, diagram);
                // mvc is null when the parent is not a container type or has no view type; the
                // class figure is then in no container and not in top, so it is never laid out.
                if ((mv != null) && (mvc != null))
                {
                    mvc.addChild(mv);
                }
            }
        }
        // After all elements are handled, container figures whose getContainer returns null join
        // the top-level classes as roots.
        Iterator it = linkViews.values().iterator();
        while( it.hasNext() ) {
            ClassFigure mvc = (ClassFigure) it.next();
            if (mvc.getContainer() == null) {
                top.add(mvc);
            }
        }
        it = null;
        // Each root is offset by 10 on both axes from the one before: the first at (10,10), the
        // second at (20,20), and so on.
        int x = 10;
        int y = 10;
        Iterator elts = top.iterator();
        while( elts.hasNext() ) {
            ClassFigure mvc = (ClassFigure) elts.next();
            layoutNode(mvc, x, y);
            x += 10;
            y += 10;
        }
        elts = null;

        // Connections are drawn only after every figure exists, because each add*Link method skips
        // ends that have no figure.
        connectClassRelations(getElements(), diagram);
        connectPackageChildren(getElements(), diagram);
        return true;
    }

    /**
     * Places mvc at (x,y), lays out its children recursively below and to the right, then sets its
     * size from the children's sizes, with a minimum that depends on its type.
     */
    private void layoutNode(ClassFigure mvc, int x, int y) {
        mvc.setX(x);
        mvc.setY(y);
        int width = -1, height = -1;
        String item = mvc.getModelElement().getModelType();
        boolean isContainer = false;
        boolean isClass = false;
        // Package, Model, Subsystem and Collaboration count as containers with a 140x100 minimum,
        // and Class has an 80x40 minimum; any other type is only logged and keeps its size when it
        // has no children.
        if ("Package".equals(item)) {
            isContainer = true;
        } else if ("Model".equals(item)) {
            isContainer = true;
        } else if ("Subsystem".equals(item)) {
            isContainer = true;
        } else if ("Collaboration".equals(item)) {
            isContainer = true;
        } else if ("Class".equals(item)) {
            isClass = true;
        } else {
            ErrorLogger.warn("unknown type[B].." + item);
        }
        // In a container the first child starts a further 20 lower, leaving room above the
        // children.
        if (isContainer) {
            y += 20;
        }
        int elemCount = mvc.getChildCount();
        for (int sp = 0; sp < elemCount; ++sp)
        {
            ClassFigure smv = (ClassFigure) mvc.getChildAt(sp);
            String k = smv.getModelElement().getModelType();
            boolean kisContainer = false;
            boolean kisClass = false;
            if ("Package".equals(k)) {
                kisContainer = true;
            } else if ("Model".equals(k)) {
                kisContainer = true;
            } else if ("Subsystem".equals(k)) {
                kisContainer = true;
            } else if ("Collaboration".equals(k)) {
                kisContainer = true;
            } else if ("Class".equals(k)) {
                kisClass = true;
            } else {
                ErrorLogger.warn("unknown type[A].." + k);
            }
            // Children are staggered 10 right and 10 down from the previous one: a package at
            // (10,10) puts its first child at (20,40) and its second at (30,50).
            x += 10;
            y += 10;

            layoutNode(smv, x,y);

            // width starts from the first child's width, then each child adds its width minus its
            // type's default, giving the first child's width plus every child's growth beyond its
            // default; an unknown child type adds its full width. Example: two 80-wide classes
            // give 80, and a 200-wide package child then adds 60. Height is summed the same way.
            if (width == -1) {
                width = smv.getWidth();
            }
            width += smv.getWidth();
            if (height == -1) {
                height = smv.getHeight();
            }
            height += smv.getHeight();
            if (kisContainer) {
                width -= 140;
                height -= 100;
            } else if (kisClass) {
                width -= 80;
                height -= 40;
            }
        }
        // Without children a container becomes 140x100 and a class 80x40. With children the sums
        // are raised to those minimums, then width gets 10 and height 20 added: two default
        // classes give 80x40, raised to 140x100, so the package becomes 150x120.
        int w = 0, h = 0;
        if (elemCount == 0) {
            if (isContainer) {
                mvc.setWidth(140);
            } else if (isClass) {
                mvc.setWidth(80);
            }
        } else {
            w += width;
            if (isContainer) {
                if (w < 140) {
                    w = 140;
                }
            } else if (isClass) {
                if (w < 80) {
                    w = 80;
                }
            }
            mvc.setWidth(w+10);
        }

        if (elemCount == 0) {
            if (isContainer) {
                mvc.setHeight(100);
            } else if (isClass) {
                mvc.setHeight(40);
            }
        } else {
            h += height;
            if (isContainer) {
                if (h < 100) {
                    h = 100;
                }
            } else if (isClass) {
                if (h < 40) {
                    h = 40;
                }
            }
            mvc.setHeight(10+h+10);
        }
    }

    /**
     * Returns null for a non-Class element or when the registry lists no view type for it;
     * otherwise it creates a presentation of the first view type and adds it to the diagram when
     * one is given.
     */
    private ClassFigure createClassNode(
        ModelElement2 element, DiagramElement3 diagram) {
        String item = element.getModelType();
        ClassFigure mv = null;
        if ("Class".equals(item)) {
            String[] types = ViewTypeRegistry.getInstance().getViewTypes(item);
            if (types.length == 0)
            {
                return null;
            }
            mv = (ClassFigure)
                ModelRepositoryProvider.getInstance().createPresentation(types[0]);
            if (diagram != null)
                diagram.addPresentation(mv);
            mv.setModelElement(element);
        }
        return mv;
    }

    /**
     * Draws each Package element's dependencies between container figures; addPackageLink skips a
     * dependency whose ends have no container figure.
     */
    private void connectPackageChildren(ModelElement2[] elements,
                                        DiagramElement3 diagram) {
        // Every dependency must be a Link, or the cast throws.
        for (int k1 = 0, l1 = elements.length; k1 < l1; k1++) {
            String item  = elements[k1].getModelType();
            if ("Package".equals(item)) {
                ModelElement2[] children =
                    ModelUtils2.getPackageDependencies(elements[k1]);
                for (int k2=0, l2=children.length; k2<l2; k2++) {
                    Link link = (Link) children[k2];
                    addPackageLink(link, diagram);
                }
            }
        }
    }

    /**
     * For each Class element, draws in order its associations, containment links to its nested
     * classes, its generalizations and the relations RelationFilter shows; each connection needs
     * class figures at both ends.
     */
    private void connectClassRelations(
        ModelElement2[] elements, DiagramElement3 diagram) {
        for (int k1 = 0, l1 = elements.length; k1 < l1; k1++) {
            String item  = elements[k1].getModelType();
            if ("Class".equals(item)) {
                ModelElement2[] assoc =
                    ModelUtils2.getAssociations(elements[k1]);
                for (int k2=0, l2=assoc.length; k2<l2; k2++) {
                    Link link = (Link) assoc[k2];
                    addNodeLink(link, diagram);
                }

                Iterator nodeIt = elements[k1].childIterator("Class");
                // A null iterator is treated as having no nested classes.
                if (nodeIt != null) {
                    while (nodeIt.hasNext()) {
                        ModelElement2 cl =
                            (ModelElement2) nodeIt.next();
                        addContainmentLink(elements[k1], cl, diagram);
                    }
                }
                nodeIt = null;

                ModelElement2[] general =
                    ModelUtils2.getGeneralizations(elements[k1]);
                for (int k2=0, l2=general.length; k2<l2; k2++) {
                    Link link = (Link) general[k2];
                    addNestedLink(link, diagram);
                }

                ClassFigure sv = getNodeView(elements[k1]);

                RelationshipEnd[] relations = ModelUtils2.getRelationEnds(elements[k1]);
                int n = relations.length;

                for (int k = 0; k < n; k++) {
                    RelationshipEnd r = relations[k];
                    // Relations are drawn only from a class that has a figure, and the filter
                    // decides for each relationship end.
                    if (RelationFilter.isShown(r) && sv != null) {
                        addRelationLink(sv, r.getRelationship());
                    }
                }
            }
        }
    }

    /**
     * The other end is whichever element is not fr's: when the relationship's target is fr's
     * element its source is used, otherwise its target. Nothing is drawn when that end has no
     * class figure.
     */
    private void addRelationLink(ClassFigure fr, Relationship ig) {
        ModelElement2 relation = null;
        ModelElement2 relatedClass = null;
        if ((ig.getToModelElement()) ==
            (fr.getModelElement())) {
            relation = ig.getFromModelElement();
        } else {
            relation = ig.getToModelElement();
        }
        ClassFigure mv = getNodeView(relation);
        DiagramElement3 diagram = fr.getDiagram();
        if (mv == null)
            return;
        AssociationConnection lk = createLinkView(ig, diagram, fr, mv);
        diagram.registerLink(lk);
    }

    /**
     * Returns false and draws nothing when either end of the dependency is null or has no
     * container figure; otherwise it registers the new connection with the diagram and returns
     * true.
     */
    private boolean addPackageLink(
        Link link, DiagramElement3 diagram) {
        ModelElement2 mes = link.getFromModelElement();
        if (mes == null)
            return false;
        ModelElement2 mee = link.getToModelElement();
        if (mee == null)
            return false;
        ClassFigure fromPackageDiagramView = getLinkView(mes);
        if (fromPackageDiagramView == null)
            return false;
        ClassFigure toPackageDiagramView = getLinkView(mee);
        if (toPackageDiagramView == null)
            return false;
        AssociationConnection lk =
            createLinkView(link, diagram, fromPackageDiagramView,
                                   toPackageDiagramView);
        diagram.registerLink(lk);
        return true;
    }

    /**
     * Uses the fixed Containment view type through createLink, so no model element is set on the
     * connection.
     */
    private boolean addContainmentLink(ModelElement2 from,
                                       ModelElement2 to, DiagramElement3 diagram) {
        ClassFigure sv = getNodeView(from);
        if (sv == null)
            return false;
        ClassFigure clv = getNodeView(to);
        if (clv == null)
            return false;
        AssociationConnection lk = createLink("Containment", diagram, sv, clv);
        diagram.registerLink(lk);
        return true;
    }

    /**
     * Makes the same checks as addPackageLink, but against class figures in nodeViews.
     */
    private boolean addNodeLink(
        Link link, DiagramElement3 diagram) {
        ModelElement2 mes = link.getFromModelElement();
        if (mes == null)
            return false;
        ModelElement2 mee = link.getToModelElement();
        if (mee == null)
            return false;
        ClassFigure fromClassifierDiagramView = getNodeView(mes);
        if (fromClassifierDiagramView == null)
            return false;
        ClassFigure toClassifierDiagramView = getNodeView(mee);
        if (toClassifierDiagramView == null)
            return false;
        AssociationConnection lk =
            createLinkView(link, diagram, fromClassifierDiagramView,
                                   toClassifierDiagramView);
        diagram.registerLink(lk);
        return true;
    }



    /**
     * Used for generalizations; its checks and result match addNodeLink.
     */
    private boolean addNestedLink(
        Link link, DiagramElement3 diagram) {
        ModelElement2 mes = link.getFromModelElement();
        if (mes == null) {
            return false;
        }
        ModelElement2 mee = link.getToModelElement();
        if (mee == null) {
            return false;
        }
        ClassFigure fromaClassifierDiagramView = getNodeView(mes);
        if (fromaClassifierDiagramView == null) {
            return false;
        }
        ClassFigure toaClassifierDiagramView = getNodeView(mee);
        if (toaClassifierDiagramView == null) {
            return false;
        }

        AssociationConnection lk =
            createLinkView(link, diagram, fromaClassifierDiagramView,
                                   toaClassifierDiagramView);
        diagram.registerLink(lk);

        return true;
    }

    /**
     * Uses the first view type registered for the element's model type. The registry must list at
     * least one, since the first entry is read without a check, unlike node creation.
     */
    public AssociationConnection createLinkView(
        ModelElement2 element, DiagramElement3 diagram,
        ClassFigure from, ClassFigure to) {
        String item = element.getModelType();
        String[] types = ViewTypeRegistry.getInstance().getViewTypes(item);
        AssociationConnection result = createLink(types[0], diagram, from, to);
        if (result != null)
            result.setModelElement(element);
        return result;
    }

    /**
     * Creates a connection presentation of the given type, adds it to the diagram when one is
     * given, and sets its source and target only when creation returned a presentation.
     */
    public AssociationConnection createLink(
        String type, DiagramElement3 diagram,
        ClassFigure from, ClassFigure to) {

        ModelElement2 element = null;
        AssociationConnection lkView = (AssociationConnection)
            ModelRepositoryProvider.getInstance().createPresentation(type);
        if (diagram != null)
            diagram.addPresentation(lkView);
        if (lkView != null) {
            lkView.setSource(from);
            lkView.setTarget(to);
        }
        return lkView;
    }

    /**
     * Returns null for a non-container element or one with no view type. The figure is registered
     * before its parent is handled, so later lookups reuse it.
     */
    private ClassFigure createPackageNode(
        ModelElement2 element, DiagramElement3 diagram) {
        ClassFigure mvc = null;
        String item = element.getModelType();
        if (!ModelUtils2.isContainer(element))
            return mvc;
        String[] types = ViewTypeRegistry.getInstance().getViewTypes(item);
        if (types.length == 0)
        {
            return null;
        }
        mvc = (ClassFigure)
            ModelRepositoryProvider.getInstance().createPresentation(types[0]);
        mvc.setModelElement(element);
        if (diagram != null)
            diagram.addPresentation(mvc);
        linkViews.put(element, mvc);
        ModelElement parent =
            element.getParent();
        // In nested mode every ancestor gets a figure, built recursively up the parent chain.
        // Otherwise the figure joins its parent only when the parent already has one, and stays a
        // root if not.
        if (parent != null) {
            boolean ok = true;
            if (!nested) {
                ok = (linkViews.containsKey(parent));
            }
            if (ok) {
                ClassFigure psv = (ClassFigure) linkViews.get(parent);
                if (psv == null)
                    psv = createPackageNode(parent, diagram);
                psv.addChild(mvc);
            }
        }
        return mvc;
    }

    /**
     * The elements to lay out, kept as given.
     */
    private ModelElement2[] elements;
    /**
     * Chooses whether classes and packages are placed inside their parents' container figures.
     */
    private boolean nested;
}
