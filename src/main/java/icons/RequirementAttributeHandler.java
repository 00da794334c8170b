/*
 * Attribute handler for requirement nodes that sorts each attribute by name. Structural and
 * ignored attributes go to the default handler, while "Model ID" is dropped. For an element whose
 * operation is 'A' and whose stereotypes value is empty, it makes sure the "requirement"
 * stereotype is present. Every other name is treated as a tagged value of the requirement, found
 * by name and optional stereotype, then stored as a reference, as name and documentation text, as
 * a pool id, or as plain value text; names with no tagged value produce a report, except "Parent
 * User ID".
 */
package icons;

/**
 * Applies Requirement attributes: stereotypes, tagged values and user ids.
 */
public class RequirementAttributeHandler extends AbstractElementSetter {

    @Override
    public void begin(TreeElement element, ModelRepository project) {
        super.begin(element, project);
    }

    @Override
    protected void applyAttribute(NodeAttribute na, ModelRepository project) {
        String name = na.getName();
        // Attributes named "Model ID" are skipped entirely; nothing is applied for them.
        if (!"Model ID".equals(name)) {
        if ("name".equals(name) || "transitFrom".equals(name)
            || "transitTo".equals(name) || BuiltInProperties.contains(name)
            || na.isIgnored() || "userID".equals(name) || "documentation".equals(name)) {
            super.applyAttribute(na, project);
        } else if ("stereotypes".equals(name)) {
            // add 'requirement' stereotype if nessary
            boolean requirementStereotypeAdded = false;
            try {
                TreeElement e = na.getElement();
                if (e.getOperation() == 'A') {
                    if (na != null) {
                        //only for an empty value
                        if (na.getValue() == null ||
                            na.getValue().trim().equals("")) {
                            ModelElement2 me = e.getModelElement();
                            if (me instanceof RequirementElement) {
                                RequirementElement req = (RequirementElement)me;
                                StereotypeHolder stereotypes = req.getStereotypes();
                                // A requirement without a stereotype holder gets a new one so the
                                // search and add below have a target.
                                if (stereotypes == null) {
                                    stereotypes = new DefaultStereotypeHolder(req);
                                    req.setStereotypes(stereotypes);
                                }

                                boolean requirementStereotypeFound = false;
                                for(int i=0, len=stereotypes.metaModelElementCount(); i<len; i++) {
                                    // An existing "requirement" stereotype, matched by name, means
                                    // nothing is added.
                                    if ("requirement".equals(stereotypes.getMetaModelElementAt(i).getName())) {
                                        requirementStereotypeFound = true;
                                        break;
                                    }
                                }

                                if (!requirementStereotypeFound) {
                                    ActionHandler ltp = (ActionHandler)req.getModelPropertyByName("stereotypes");
                                    ltp.addStereotype("requirement", project);
                                    requirementStereotypeAdded = true;
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception t) {
                // Any exception here is logged and not rethrown; if it came before the flag was
                // set, the flag stays false and default handling still runs below.
                ErrorLogger.log(t);
            }

            //super process stereotype only if requirement stereotype was not added
            if (! requirementStereotypeAdded)
                super.applyAttribute(na, project);

        } else {
            String name1 = na.getRawName();
            String stereo = null;
            String value = na.getValue();
            RequirementElement req = (RequirementElement)
                na.getElement().getModelElement();

            TaggedValue tv = null;

            // When splitStereotype returns a pair, its first entry is the tag name and its second
            // the stereotype used to find the tagged value.
            String[] m = RequirementTags.splitStereotype(na.getRawName());
            if (m != null) {
                name1 = m[0];
                stereo = m[1];
            }
            //strip ' (Tagged Value)' if it exists
            if (stereo == null && name1.endsWith(" (Tagged Value)")) {
                // Example: "Priority (Tagged Value)" becomes "Priority"; the suffix is only
                // stripped when no stereotype was split off.
                name1 = name1.substring(0, name1.length() - " (Tagged Value)".length());
            }

            //retrieve tv
            tv = RequirementTags.findTaggedValue(req, name1, stereo);

            if (tv == null && na.getElement().getStatus() == 'A') {
            }

            if (tv != null) {
                if (1 == tv.getKind()) {
                    // Kind 1 is handled as an element reference; an undo edit is created and
                    // posted for the value property before the reference changes.
                    ChangeNotifier3 notifier = ChangeNotifier3.getInstance();
                    notifier.createChangeEdit(
                        0,
                        notifier.describeChange(req, name1));
                    notifier.postToUndoManager(tv.getModelPropertyByName("value"));
                    // Reference the element with the given name
                    if (value != null) {
                        // The first project element whose name equals the value becomes the
                        // reference; when none matches, the method returns and leaves the
                        // reference unchanged.
                        for (ModelElement2 me : project.getAllElements()) {
                            if (value.equals(me.getName())) {
                                tv.setReferencedElement(me);
                                return;
                            }
                        }
                        return;
                    }
                    // No value: set to none
                    tv.setReferencedElement(null);
                } else {
                    // Text tagged values write to the requirement itself: naming mode 1 sets the
                    // name to NameTransform's result, any other mode clears it, and the
                    // documentation always takes the raw value.
                    if (RequirementTags.isTextTaggedValue(req, tv)) {
                        if (req.getModelRepository().getModel().getNamingMode() == 1) {
                            // Set transformed name
                            ModelUtil.setName(req, NameTransform.transform(value));
                            // Keep text
                            ModelUtil.setDocumentation(req, value);
                        } else {
                            // Clear name
                            ModelUtil.setName((ModelElement2)req, (String) null);
                            // Keep text
                            ModelUtil.setDocumentation(req, value);
                        }
                    } else {
                        boolean isXmiSetValue = true;
                        // Id tagged values go to pool handling and are not written into the tagged
                        // value.
                        if (RequirementTags.isIdTaggedValue(req, tv)) {
                            isXmiSetValue = false;
                            // With no value under auto-create and operation 'A', the requirement
                            // is recorded in PoolHistory only if findPoolOf gives no pool; in
                            // every other null case the null value is assigned and recorded.
                            if (value == null) {
                                //record the pool of a created requirement if auto create,
                                //otherwise assign the empty value
                                if (getSettings().isAutoCreate() &&
                                    na.getElement().getOperation() == 'A') {
                                    PoolUtils.prepare();
                                    if (PoolUtils.findPoolOf(req) == null) {
                                        PoolHistory.record(req);
                                    }

                                } else {
                                    PoolUtils.prepare();
                                    PoolUtils.assignPool(req, value, true);
                                    PoolHistory.record(req, value);
                                }
                            } else {
                                //set pool using new pool
                                PoolUtils.prepare();
                                PoolUtils.assignPool(req, value, true);
                                PoolHistory.record(req, value);
                            }

                        }

                        if (isXmiSetValue) {
                            // Kind 3 also gets the string value set; every remaining kind then has
                            // its value text set.
                            if (tv.getKind()==3) {
                                tv.setStringValue(value);
                            }
                            tv.setValueText(value);
                        }
                    }
                }
            } else if ("Parent User ID".equals(name1)) {
                //ignore
            } else {
                // The report names the attribute with its stereotype, e.g. "Risk" with stereotype
                // "req" gives "Risk<<req>> ".
                String attribName = name1;
                if (stereo != null)
                    attribName = name1 + "<<" + stereo + ">>" + " ";
                DocumentationFormatter.report(Messages.getInstance().format("Cannot found Attribute {0} of Requirement {1}",
                                                                            new String[]{attribName, req.getName()}));
            }
        }
        }
    }
}
