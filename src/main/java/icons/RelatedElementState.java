/*
 * Renders the elements related to a wrapped model element, or to a diagram, through a named
 * property. For elements, applyToElement first reads the property as a collection. When one
 * exists, it applies the special cases for human resources, references and resource profiles.
 * Otherwise it matches a fixed set of computed properties: transition ends, foreign keys,
 * constraint elements, referenced-by lists, analysis addresses and use cases. Each branch ends in
 * a single renderArray call. applyToDiagram handles comments, references, diagramReferencedBys and
 * wireframe states, while projects only log an error.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class RelatedElementState extends SequenceRenderer {
    /**
     * Defaults to empty. applyToDiagram calls equals on this field, so setting it to null would
     * throw NullPointerException there.
     */
    private String property = "";

    public RelatedElementState(boolean enableSelectors) {
        super(enableSelectors);
    }

    /**
     * Wraps each element with the given parent, which applyToDiagram passes as null. A null array
     * gives an empty array, so this helper never returns null.
     */
    private ElementWrapper[] toWrappers(ModelElement2[] elements, ElementWrapper parent) {
        int len = elements == null ? 0 : elements.length;
        ElementWrapper[] chain = new ElementWrapper[len];
        if(elements != null) {
            for(int i = 0; i < len; i++) {
                chain[i] = new ElementWrapper(elements[i], parent);
            }
        }
        return chain;
    }

    @Override
    protected void applyToElement(ExportContext state, ElementWrapper parent, ConditionContext ctx, FilterOutput filter) {
        ElementWrapper[] chain;

        // A wrapper with no model element renders a null chain.
        if(parent.element == null) {
            chain = null;
        } else {
            String prop = property;
            ModelElement2 target = parent.element;
            // For a TermElement, "otherForms" is read as "otherForm". Only prop changes, so every
            // later check still tests the unchanged property field.
            if("otherForms".equals(prop) && target instanceof TermElement) {
                prop = "otherForm";
            }
            // A non-null collection decides the branch. All the later computed cases run only when
            // the property does not read as a collection.
            MetaModelElementCollection t = target.getModelPropertyAsMetaModelElementCollection(prop);
            if(t != null) {
                // A UseCase's humanResources renders a null chain even though the collection
                // exists.
                if(target instanceof UseCase && ("humanResources".equals(property))) {
                    chain = null;
                } else {
                    if("references".equals(property)) {
                        // For "references" the collection only gates the branch. The elements come
                        // from ReferenceHelper, using the project from ctx.
                        chain = toWrappers(ReferenceHelper.references(ctx.getProject(), target), parent);
                    } else if("resourceProfiles".equals(property) && target instanceof SimulationParticipant) {
                        // A simulation participant takes its resource profiles from
                        // ElementCriterion instead of from the collection.
                        chain = toWrappers(ElementCriterion.resolveSimProfiles((SimulationParticipant) target), parent);
                    } else {
                        // Otherwise the collection's own elements are used, in its order.
                        chain = toWrappers(t.toMetaModelElementArray(), parent);
                    }
                }
            } else if("transitFrom".equals(property) || "transitTo".equals(property) ||
                    "transitFromShapes".equals(property) || "transitToShapes".equals(property) ||
                    "transitFromModelShapes".equals(property) || "transitToModelShapes".equals(property)) {
                // Six names share this branch. The From or To part picks the binding source, and
                // the suffix picks what is wrapped. Both the Shapes and ModelShapes forms wrap the
                // binding's view. The plain names wrap the view's model, falling back to the
                // binding's element. For example, "transitToShapes" uses getTransitTo and adds
                // each non-null view.
                boolean forShape = "transitFromShapes".equals(property) || "transitToShapes".equals(property);
                boolean forModelShape = "transitFromModelShapes".equals(property) || "transitToModelShapes".equals(property);
                Binding[] bindings;
                if("transitFrom".equals(property) || "transitFromShapes".equals(property) ||
                        "transitFromModelShapes".equals(property)) {
                    bindings = BindingResolver.getTransitFrom(target);
                } else {
                    bindings = BindingResolver.getTransitTo(target);
                }
                Collection<ElementWrapper> ws = new ArrayList<ElementWrapper>();
                // Bindings with nothing to wrap are skipped, so the chain can be shorter than the
                // bindings. Null bindings give an empty chain.
                if(bindings != null) {
                    for(Binding b : bindings) {
                        if(forShape) {
                            if(b.getView() != null) {
                                ws.add(new ElementWrapper(b.getView(), parent));
                            }
                        } else if(forModelShape) {
                            if(b.getView() != null) {
                                ws.add(new ElementWrapper(b.getView(), parent));
                            }
                        } else {
                            // A view with no model falls through to the binding's element.
                            if(b.getView() != null && b.getView().getModel() != null) {
                                ws.add(new ElementWrapper(b.getView().getModel(), parent));
                            } else if(b.getElement() != null) {
                                ws.add(new ElementWrapper(b.getElement(), parent));
                            }
                        }
                    }
                }
                chain = ws.toArray(new ElementWrapper[ws.size()]);
            } else if(target instanceof DbTable && "foreignKeyConstraints".equals(property)) {
                chain = toWrappers(ElementCriterion.findForeignKeyColumns((DbTable) target), parent);
            } else if("constraint elements".equals(property) && target instanceof ConstrainedElement) {
                // Constraint elements are looked up with the condition context as well as the
                // target.
                chain = toWrappers(ElementCriterion.findConstraintElements(target, ctx), parent);
            } else if("modelElementReferencedBys".equals(property) || "viewReferencedBys".equals(property)) {
                // For viewReferencedBys, a wrapper with no presentation leaves references null,
                // which renders an empty chain.
                Collection<ReferenceEntry> references = null;
                if("modelElementReferencedBys".equals(property)) {
                    references = ReferenceHelper.modelElementReferencedBys(target);
                } else if("viewReferencedBys".equals(property) && parent.presentation != null) {
                    references = ReferenceHelper.viewReferencedBys(parent.presentation);
                }
                //Remove invalid reference.
                Collection<ModelElement2> ws = new ArrayList<ModelElement2>();
                // Reference entries whose model element is null are dropped before wrapping.
                if(references != null) {
                    for(ReferenceEntry re : references) {
                        ModelElement2 me = re.getModelElement();
                        if(me != null) {
                            ws.add(me);
                        }
                    }
                }

                chain = toWrappers(ws.toArray(new ModelElement2[ws.size()]), parent);
            } else if(("analysisModelAddresses".equals(property) && target instanceof AnalysisModelElement) ||
                      ("analysisRelationshipAddresses".equals(property) && target instanceof AnalysisRelationshipElement)) {
                // The property's string values are resolved as ids through the element's own
                // repository, and ids that find nothing are dropped.
                String[] ids = target.getModelPropertyAsStringArray(property);
                chain = toWrappers(resolveElements(ids, target.getModelRepository()), parent);
            } else if("useCases".equals(property) && target instanceof UseCaseItem) {
                // The UseCase type is loaded into the project repository and, if it is a different
                // repository, into the element's own repository before findRelated looks up use
                // cases through "requirements".
                ModelRepository repos = ctx.getProject().getRepository();
                repos.loadType("UseCase");
                if(repos != target.getModelRepository()) {
                    target.getModelRepository().loadType("UseCase");
                }
                ModelElement2[] ucs = ElementNamer.findRelated(target, "UseCase", "requirements", true);
                chain = toWrappers(ucs, parent);
            } else {
                // Any other property on an element without a collection renders a null chain.
                chain = null;
            }
        }
        super.renderArray(chain, null, state, parent, ctx, filter);
    }

    /**
     * Looks each id up in the repository and keeps found elements in input order. A null ids array
     * gives null, which toWrappers turns into an empty chain.
     */
    static ModelElement2[] resolveElements(String[] ids, ModelRepository repos) {
        if(ids != null) {
            Collection<ModelElement2> n = new ArrayList<ModelElement2>();
            for(String id : ids) {
                ModelElement2 elem = repos.findById(id);
                if(elem != null) {
                    n.add(elem);
                }
            }
            return n.toArray(new ModelElement2[n.size()]);
        } else {
            return null;
        }
    }

    @Override
    protected void applyToDiagram(ExportContext state, DiagramElement3 parent, ConditionContext ctx, FilterOutput filter) {
        // Stays null for unmatched properties or missing collections. toWrappers then yields an
        // empty array, so an empty sequence is rendered.
        ModelElement2[] targets = null;
        if(property.equals("comments")) {

            CommentCollection comments = parent.getCommentHolder(false);
            // A null comment holder leaves targets null.
            if(comments != null) {
                ModelRepository repos = ctx.getProject().getRepository();
                CommentItem[] data = comments.getEntries();
                int len = data == null ? 0 : data.length;
                targets = new ModelElement2[len];
                for(int i = 0; i < len; i++) {
                    CommentItem d = data[i];
                    // Each stored comment entry becomes a new Comment element created through the
                    // project repository, with its name, author, date and style copied over.
                    CommentElement comment = (CommentElement) repos.createElement("Comment", false);
                    comment.setName(d.getName());
                    comment.setAuthor(d.getAuthor());
                    comment.setDate(d.getDate());
                    comment.setStyle(d.getStyle());
                    // The content becomes a TextElement built with the text settings of the
                    // diagram owner's root, using the entry's style.
                    TextElement text = TextElementFactory.create(true, parent.getOwner().getRoot().getTextSettings(),
                                                             "content", d.getContent(), d.getStyle());
                    comment.setContent(text);
                    comment.r_setModelRepositoryWithoutCheck(repos);
                    targets[i] = comment;
                }
            }
        } else if(property.equals("references")) {
            MetaModelElementCollection mec = parent.getReferenceCollection(false);
            // A missing reference collection leaves targets null.
            targets = mec != null ? mec.toMetaModelElementArray() : null;
        } else if("diagramReferencedBys".equals(property)) {
            // As for elements, referenced-by entries without a model element are dropped.
            Collection<ReferenceEntry> references = ReferenceHelper.diagramReferencedBys(parent);

            Collection<ModelElement2> ws = new ArrayList<ModelElement2>();
            if(references != null) {
                for(ReferenceEntry re : references) {
                    ModelElement2 me = re.getModelElement();
                    if(me != null) {
                        ws.add(me);
                    }
                }
            }
            targets = ws.toArray(new ModelElement2[ws.size()]);
        } else if(property.equals("states") && parent instanceof WireframeDiagramBase) {
            WireframeDiagramBase wfd = (WireframeDiagramBase) parent;
            // Only wireframe diagrams supply states. "states" on any other diagram renders an
            // empty sequence.
            targets = wfd.getStates();
        }
        // Diagram results get a null parent wrapper, and renderArray receives the diagram itself
        // as parent.
        super.renderArray(toWrappers(targets, null), null, state, parent, ctx, filter);
    }

    @Override
    protected void applyToProject(ExportContext state, Project parent, ConditionContext ctx, FilterOutput filter) {
        // Projects are not iterated: the error is logged and nothing is rendered.
        ErrorLogger.error("Project does not support foreach property: " + property);
    }

    /**
     * The property whose related elements are iterated.
     */
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
