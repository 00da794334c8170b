/*
 * Reconciles a changed element against the other side's copy by editing the change's attributes in
 * place. mergeByType picks the rule from the exact type string: UserStory changes get status
 * reconciliation, UeXcelerInfo changes get diagram-id and sprint-state reconciliation, and any
 * other type is left untouched. hasStatusThree and hasPendingConfirmation test either side, and
 * markMerged walks a node tree to mark diagrams and repoint sprints.
 */
package icons;

import java.util.Arrays;
import java.util.List;

public class SyncMerger {
   public void mergeByType(final ElementChangeNode src,
      final UserStoryCollection dst, List nodes) {
      if ("UserStory".equals(src.getType())) {
         mergeStatus(src, dst);
      } else {
         if ("UeXcelerInfo".equals(src.getType())) {
            mergeSprints(src, dst, nodes);
         }
      }
   }

   public void mergeStatus(final ElementChangeNode src,
         final UserStoryCollection dst) {
      // status 3 on the source while the other side still waits for confirmation:
      // restore the previous status value
      if (hasStatusThree(src)) {
         // tr is the attribute hasStatusThree(src) has just read as 3, so e.g. old value 1 and
         // value 3 become value 1 again.
         if (hasPendingConfirmation(dst)) {
            final TimeRange tr = ModelAttributes.find(src, "status");
            tr.setValue(tr.getOldValue());
         }
      } else {
         // The mirror case: the source is not 3 but the destination is, and the source itself has
         // an unconfirmed entry.
         if (hasStatusThree(dst)) {
            if (hasPendingConfirmation(src)) {
               final TimeRange tr = ModelAttributes.find(src, "status");
               if (tr != null) {
                  // An existing status change is converted only once: after action 1 it is no
                  // longer editable, so a later merge leaves it alone.
                  if (tr.isEditable()) {
                     tr.setAction(1);
                     tr.setEditable(false);
                  }
               } else {
                  // no status change on the source yet, add one carrying the other side's old value
                  final TimeRange tr2 = ModelAttributes.find(dst, "status");
                  // tr2 is the destination status hasStatusThree(dst) has just read as 3; only its
                  // old value is copied into the new attribute.
                  final TimeRange fd = new TimeRange(
                     ChangeKind.UPDATE, "status", 3, tr2
                        .getOldValue());
                  src.addAttribute(fd);
               }
            }
         }
      }
   }

   public void mergeSprints(final ElementChangeNode src,
         final UserStoryCollection dst, List nodes) {
      TimeRange attrs[] = src.getAttributes();
      if (attrs != null) {
         for (TimeRange tr : attrs) {
            // Only an editable useCaseDiagramId change that sets a new id with no old id
            // qualifies; e.g. value A, new value B and old value null pass.
            if (tr.isEditable() && "useCaseDiagramId".equals(tr.getName())) {
               if (tr.getValue() != null && tr.getNewValue() != null
                     && tr.getOldValue() == null) {
                  // Applied only if markMerged found a diagram whose id is the value; sprints
                  // pointing at that id are repointed even when no diagram matches. Once applied
                  // the attribute gets action 2, takes the new value and is locked.
                  if (markMerged(nodes, (String)tr.getValue(),
                        (String)tr.getNewValue())) {
                     tr.setAction(2);
                     tr.setValue(tr.getNewValue());
                     tr.setEditable(false);
                  }
               }
            }
         }
      }

      // Sprints are paired by equal id in a nested loop over both lists, so every destination item
      // with a matching id is handled, duplicates included; items that are not ElementChangeNode
      // are skipped.
      ModelList sprints1 = ModelAttributes
         .findList(src, "sprints");
      if (sprints1 != null) {
         ModelList sprints2 = ModelAttributes
            .findList(dst, "sprints");
         if (sprints2 != null) {
            ModelNode items1[] = sprints1.getItems();
            ModelNode items2[] = sprints2.getItems();
            if (items1 != null && items2 != null) {
               for (ModelNode item1 : items1) {
                  if (item1 instanceof ElementChangeNode) {
                     ElementChangeNode elem1 = (ElementChangeNode)item1;
                     for (ModelNode item2 : items2) {
                        if (item2 instanceof ElementChangeNode) {
                           ElementChangeNode elem2 = (ElementChangeNode)item2;
                           // ids are the same, compare states
                           if (elem1.getId().equals(elem2.getId())) {
                              // Revert rule: a first-side state of 2 falls back to its old value
                              // when the second side's userStories old and current values differ
                              // by ValueUtils.sameValue.
                              TimeRange state1 = ModelAttributes
                                 .find(elem1, "state");
                              if (state1 != null
                                    && state1.getValue() instanceof Number
                                    && ((Number)state1.getValue()).intValue() == 2) {
                                 // state 2 on the first sprint: revert it if the other
                                 // sprint's user story selection changed
                                 TimeRange tr = ModelAttributes
                                    .find(elem2, "userStories");
                                 if (tr != null) {
                                    Object oval = tr.getOldValue();
                                    Object cval = tr.getValue();
                                    if (!ValueUtils.sameValue(oval, cval)) {
                                       state1.setValue(state1.getOldValue());
                                    }
                                 }
                              }
                              // Independent of the check above: both can fire for one pair, and
                              // then state1 is first reverted and then locked with action 1.
                              TimeRange state2 = ModelAttributes.find(elem2,
                                 "state");
                              if (state2 != null
                                    && state2.getValue() instanceof Number
                                    && ((Number)state2.getValue()).intValue() == 2) {
                                 // state 2 on the second sprint: track the state of the
                                 // first one if its user story selection changed
                                 TimeRange tr = ModelAttributes
                                    .find(elem1, "userStories");
                                 if (tr != null) {
                                    Object oval = tr.getOldValue();
                                    Object cval = tr.getValue();
                                    if (!ValueUtils.sameValue(oval, cval)) {
                                       if (state1 != null) {
                                          // state has changed, instead of adding a
                                          // new one, just convert it
                                          if (state1.isEditable()) {
                                             state1
                                                .setAction(1);
                                             state1.setEditable(false);
                                          }
                                       } else {
                                          // With no state attribute on the first side, a new
                                          // UPDATE state attribute is added to elem1 in its place.
                                          elem1.addAttribute(new TimeRange(
                                             ChangeKind.UPDATE,
                                             "state", 2,
                                             1));
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   private boolean markMerged(List nodes, String oldId, String newId) {
      boolean result = false;
      // The loop never stops early, so every matching diagram is marked Merged and every matching
      // sprint repointed; e.g. two diagrams with id A both become Merged and the result is true.
      for (Object element : nodes) {
         ModelNode node = (ModelNode)element;
         if (node instanceof UseCaseDiagramNode) {
            UseCaseDiagramNode ucdn = (UseCaseDiagramNode)node;
            if (oldId.equals(ucdn.getDiagramId())) {
               ucdn.setStatus("Merged");
               result = true;
            }
         } else if (node instanceof ContainerNode) {
            // check children too
            List children = Arrays.asList(((ContainerNode)node).getChildren());
            if (children != null) {
               // The |= keeps a match from an earlier sibling when a nested container has none; a
               // match anywhere in the tree makes the whole call return true.
               result |= markMerged(children, oldId, newId);
            }
         } else if (node instanceof SprintNode) {
            SprintNode snode = (SprintNode)node;
            // Repointing a sprint does not set the result, so a list holding only matching sprints
            // returns false.
            if (oldId.equals(snode.getDiagramId())) {
               snode.setDiagramId(newId);
            }
         }
      }
      return result;
   }

   private boolean hasPendingConfirmation(
         final AttributeOwner owner) {
      ModelList confirmations = ModelAttributes.findList(owner,
         "confirmations");
      if (confirmations != null) {
         ModelNode items[] = confirmations.getItems();
         if (items != null) {
            // Returns at the first pending item: an added confirmation counts at once, a changed
            // one only when its confirmed value is Boolean false; a missing or non-Boolean value,
            // or no confirmations list, means not pending.
            for (ModelNode item : items) {
               if (item instanceof ElementAddChange) {
                  return true;
               } else if (item instanceof ElementChangeNode) {
                  TimeRange tr = ModelAttributes
                     .find((ElementChangeNode)item, "confirmed");
                  if (tr != null && tr.getValue() instanceof Boolean) {
                     if (!((Boolean)tr.getValue()).booleanValue()) {
                        return true;
                     }
                  }
               }
            }
         }
      }
      return false;
   }

   private boolean hasStatusThree(final ModelHolder holder) {
      TimeRange tr = ModelAttributes.find(holder,
         "status");
      // intValue truncates, so a Double of 3.5 also counts as status 3, while a missing or
      // non-numeric status never does.
      if (tr != null && tr.getValue() instanceof Number) {
         Number val = (Number)tr.getValue();
         if (val.intValue() == 3) {
            return true;
         }
      }
      return false;
   }
}
