package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

public class StoryUtils {
	/**
	 * Return all the case stories found associated with this model.
	 * @param p <code>Project</code> whose model contains cases
	 * @return <code>UseCase[]</code> containing at least one element
	 * or null
	 */
	public static UseCase[] getCaseStories(Project p) {
		// Returns null instead of an empty array when no project info, no diagram or no matching
		// use case is found.
		UseCase[] caseStories = null;
		UeXcelerInfo holder = getUeXcelerInfo(p, false);
		if(holder != null) {
			UseCaseDiagramBase diagram = holder.getExtensionDiagram(p, false);
			if(diagram != null) {
				Iterator it = diagram.childIterator();
				if(it != null && it.hasNext()) {
					List caseList = new ArrayList(50);
					Object child = null;
					ModelElement modelElement = null;
					UseCase caseStory = null;
					StereotypeHolder stHolder = null;
					// A do-while is safe here because hasNext was checked before entering the
					// loop.
					do {
						child = it.next();
						if(child instanceof ModelElementBinder) {
							modelElement = ((ModelElementBinder)child).getModelElement();
							if(modelElement instanceof UseCase) {
								caseStory = (UseCase)modelElement;
								stHolder = caseStory.getStereotypes(false);
								// Only use cases that carry the "Case Story" stereotype are kept.
								// A use case reached through several children is added once.
								if(stHolder != null
										&& stHolder.hasStereotype("Case Story")
										&& !caseList.contains(caseStory)) {
									caseList.add(caseStory);
								}									
							}
						}
				} while(it.hasNext());
					if(!caseList.isEmpty())
						caseStories = (UseCase[])caseList.toArray(new UseCase[caseList.size()]);
				}
			}
		}
		return(caseStories);
	}

	/** Same as {@link #getUeXcelerInfo}: the story model of the project. */
	public static UeXcelerInfo getStoryModel(ElementContext p, boolean create) {
		return getUeXcelerInfo(p, create);
	}

	public static UeXcelerInfo getUeXcelerInfo(ElementContext p, boolean create) {
		UeXcelerInfo refListElement = null;
		ModelRepository mRep = p.getModelRepository();
		// Only the first element found is looked at. If it is not a UeXcelerInfo, the result is
		// null unless create is set.
		Iterator it = mRep.findElements("UeXcelerInfo");
		if(it != null && it.hasNext()) {
			Object o = it.next();
			if(o instanceof UeXcelerInfo)
				refListElement = (UeXcelerInfo)o;
		}
		if(refListElement == null && create) {
			// The new element is recorded for undo before its type is checked, so undo also covers
			// an element that is not returned.
			ModelElement me = mRep.getOrCreate("UeXcelerInfo", true);
			UndoManager um = UndoManager.getEditable();
			if(um != null)
				um.record(new ElementInsertCommand(me, true));
			if(me instanceof UeXcelerInfo)
				refListElement = (UeXcelerInfo)me;
		}
		return(refListElement);
	}

	public static UeXcelerInfo getInfoOwner(UserStory story) {
		// Precondition: the story's parent is a UeXcelerInfo; otherwise the cast throws
		// ClassCastException.
		return((UeXcelerInfo)story.getParent());
	}

	/** The sprints of the info element, as {@link #getSprints(UeXcelerInfo)} gives them. */
	public static Sprint[] getCaseStories(UeXcelerInfo refListElement) {
		return(getSprints(refListElement));
	}

	/**
	 * The info element a story without an owner goes under: the one of the story's project, made
	 * when there is none.
	 */
	public static UeXcelerInfo findInfo(UserStory story) {
		return(getUeXcelerInfo(story.getModelRepository().getProject(), true));
	}

	/** The sprints of the info element in their list order; null when it has no sprint list. */
	public static Sprint[] getSprints(UeXcelerInfo refListElement) {
		if(refListElement != null) {
			SprintList list = refListElement.getSprintList(false);
			if(list != null) {
				return(list.toSprintArray());
			}
		}
		return(null);
	}

	public static Sprint[] getSortedSprintMembers(UeXcelerInfo refListElement) {
		if(refListElement != null) {
			SprintList list = refListElement.getSprintList(false);
			if(list != null) {
				Sprint[] members = list.toSprintArray();
				// Sorts the array returned by toSprintArray in place, by start date. Arrays of
				// length 0 or 1 are returned unsorted.
				if(members != null && members.length > 1)
					Arrays.sort(members, new ItemNameComparator());
				return(members);
			}
		}
		// Null when there is no info element or it has no sprint list.
		return(null);
	}

	public static boolean confirmDiagramDelete(DiagramElement3 dgm, Component ui) {
		return(confirmDiagramDelete(new DiagramElement3[] { dgm }, ui));
	}

	public static boolean confirmDiagramDelete(DiagramElement3[] dgms, Component ui) {
		// Defaults to true, so a null or empty array, or one without the project's diagram,
		// deletes without asking.
		boolean proceed = true;
		if(dgms != null && dgms.length > 0) {
			String usUmlDID = null;
			DiagramElement3 dgm = null;
			String did = null;
			int max = dgms.length;
			int index = 0;
			boolean found = false;
			boolean initialized = false;
			while(!found && index < max) {
				dgm = dgms[index];
				if(dgm instanceof UseCaseDiagramBase) {
					// The project diagram id is looked up only once, from the first use case
					// diagram met. Every such diagram in the array belongs to that same lookup.
					if(!initialized) {
						DiagramProject p = dgm.getDiagramProject();
						if(p != null) {
							Project parent = p.getProject();
							if(parent != null) {
								UeXcelerInfo holder = getUeXcelerInfo(parent, false);
								if(holder != null) {
									usUmlDID = holder.getDiagramId();
								}
							}
						}
						initialized = true;
					}
					if(usUmlDID != null && usUmlDID.length() != 0) {
						did = dgm.getId();
						if(usUmlDID.equals(did)) {
							found = true;
							Messages msgs = Messages.getInstance();
							int option = Dialogs.confirm(ui, msgs.getString("This diagram is associated in UeXceler. Are you sure you want to delete it?"), msgs.getString("Delete UeXceler Diagram"),
									JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
							// Any answer other than 0 cancels the delete.
							if(option != JOptionPane.YES_OPTION)
								proceed = false;
						}
					} else {
						// Without a diagram id there is nothing to match, so the scan stops and
						// the delete proceeds.
						found = true;
					}
				}
				index++;
			}

		}
		return(proceed);
	}

	/** Whether stories are read-only in this build: the same as isRestricted. */
	public static boolean isReadOnly() {
		return isRestricted();
	}

	public static boolean isRestricted() {
		return(!BuildFlags.fullVersion || !BuildFlags.activated);
	}

	/**
	 * Generate a user story
	 * @param historyStory supplying the actor, function and business value
	 * @return the user story text
	 */
	public static String describeStory(StoryDescription historyStory) {
		// Every blank part becomes "...", so the full three-part sentence is always produced.
		return(formatStory(historyStory, false));
	}

	public static String formatStory(StoryDescription historyStory, boolean allOrNone) {
		String[] words = { historyStory.getActor(), historyStory.getFunction(), historyStory.getBusinessValue() };
		if(allOrNone) {
			// Only actor and function get "..."; a blank business value is left as is so the test
			// below can drop its clause.
			for(int i = 0; i < 2; i++) {
				if(words[i] == null || words[i].length() == 0)
					words[i] = "...";
			}
		} else {
			for(int i = 0; i < words.length; i++) {
				if(words[i] == null || words[i].length() == 0)
					words[i] = "...";
			}
		}
		if(!allOrNone || (words[2] != null && words[2].length() > 0))
			return("As a " +  words[0] + ", I want to " + words[1] + " so that " +
					words[2] + ".");
		return("As a " +  words[0] + ", I want to " + words[1] + ".");		
	}

	/**
	 * @param list that contains member
	 * @param model that is to be represented
	 * @param um to use for any property change that occurs as result of this
	 * @param parent that owns the member list
	 */
	public static void removeSprintMember(SprintMemberList list, MetaModelElement model, UndoManager um, Sprint parent) {
		// Does nothing when the model is not a member. Otherwise the property is recorded before
		// removal so undo can restore it.
		MetaElement keyWrapper = findSprintMember(list, model);
		if(keyWrapper != null) {
			if(um != null && parent != null)
				um.record(parent.getModelPropertyByName("sprintMembers"));
			list.removeMetaModelElement(keyWrapper);
		}
	}

	public static MetaElement findSprintMember(SprintMemberList list, MetaModelElement model) {
		MetaElement keyWrapper = null;
		if(list != null && model != null && !list.isMetaModelElementEmpty()) {
			Iterator it = list.memberIterator();
			if(it != null && it.hasNext()) {
				Object obj = null;
				do {
					obj = it.next();
					if(obj instanceof MetaElement) {
						MetaElement me = (MetaElement)obj;
						// Compares by identity, not equals; the first matching wrapper wins and
						// ends the scan.
						if(me.getTasifierMember() == model) {
							keyWrapper = me;
						}
					}
				} while(keyWrapper == null && it.hasNext());
			}
		}
		return(keyWrapper);
	}

	/** Same as the form taking the repository, with the repository of the given model root. */
	public static MetaElement addSprintMember(SprintMemberList list, MetaModelElement model, ModelRoot root, UndoManager um, Sprint parent) {
		return addSprintMember(list, model, root == null ? null : root.getModelRepository(), um, parent);
	}

	public static MetaElement addSprintMember(SprintMemberList list, MetaModelElement model, ModelRepository mRep, UndoManager um, Sprint parent) {
		MetaElement keyWrapper = null;
		if(list != null && model != null && mRep != null) {
			// Returns the existing wrapper if there is one, so a model is never added twice.
			keyWrapper = findSprintMember(list, model);
			if(keyWrapper == null) {
				// If the repository yields an element that is not a MetaElement, nothing is added
				// and null is returned.
				ModelElement me = mRep.getOrCreate("SprintMember", true);
				if(me instanceof MetaElement) {
					keyWrapper = (MetaElement)me;
					if(um != null) {
						// Insert and property change are recorded before the key is set and the
						// member is added. Undo then sees the state from before the change.
						um.record(new ElementInsertCommand(keyWrapper, true));
						if(parent != null) {
							um.record(parent.getModelPropertyByName("sprintMembers"));
						}
					}
					keyWrapper.setTasifierMember(model);
					list.addMember(keyWrapper);
				}
			}
		}
		return(keyWrapper);
	}

	public static void removeAllSprintMembers(SprintMemberList list, UndoManager um, Sprint parent) {
		if(list != null && !list.isMetaModelElementEmpty()) {
			// One undo record covers the removal of every member.
			if(um != null && parent != null)
				um.record(parent.getModelPropertyByName("sprintMembers"));
			// Always removes index 0, since removal shifts the rest down; the loop stops when the
			// count reaches 0.
			while(list.metaModelElementCount() > 0) {
				list.removeMetaModelElement(list.getMetaModelElementAt(0));
			}
		}
	}

	public static void removeUserStory(MetaModelElement model, UserStoryPackage story, Sprint parent, UndoManager um) {
		if(model != null && story != null && parent != null) {
	        SprintMemberList list = parent.getSprintMembers(false);
	        MetaElement wrapper = findSprintMember(list, model);
			if(wrapper != null) {
				UserStoryPackageList stories = wrapper.getUserStories(false);
				// Only a story already under this model's member wrapper is removed; otherwise
				// nothing changes and no undo is recorded.
				if(stories != null  && stories.containsMetaModelElement(story)) {
					if(um != null)
						um.record(wrapper.getModelPropertyByName("userStories"));
					stories.removeMetaModelElement(story);
				}
			}
		}
	}

	/**
	 * Detaches a member from a story within a sprint: the story leaves the member's entry in the
	 * sprint, and an entry left with no story leaves the sprint. With an undo manager the changes
	 * are recorded.
	 */
	public static void detachMember(MetaModelElement member, UserStory story, Sprint sprint, UndoManager um) {
		if (member == null || story == null || sprint == null) {
			return;
		}
		removeUserStory(member, story, sprint, um);
		SprintMemberList list = sprint.getSprintMembers(false);
		MetaElement wrapper = findSprintMember(list, member);
		if (wrapper != null) {
			UserStoryPackageList stories = wrapper.getUserStories(false);
			if (stories == null || stories.isMetaModelElementEmpty()) {
				removeSprintMember(list, member, um, sprint);
			}
		}
	}

	public static void addUserStory(UserStory story, MetaModelElement model, Sprint parent, UndoManager um) {
		if(story != null && model != null && parent != null) {
			MetaElement wrapper = findSprintMember(parent.getSprintMembers(false), model);
			if(wrapper == null) {
				ModelRepository mRep = parent.getModelRepository();
				// Falls back to the story's repository when the sprint has none.
				if(mRep == null)
					mRep = story.getModelRepository();
				// Creates the sprint member list and the wrapper on demand. The wrapper stays null
				// if any argument passed on is null.
				wrapper = addSprintMember(parent.getSprintMembers(true), model, mRep, um, parent);
			}
			if(wrapper != null) {
				// Recorded before getUserStories(true), which may create the list, so undo covers
				// that too.
				if(um != null)
					um.record(wrapper.getModelPropertyByName("userStories"));
				UserStoryPackageList stories = wrapper.getUserStories(true);
				if(stories != null && !stories.containsMetaModelElement(story))
					stories.addPackage(story);
			}
		}
	}

	/** The story settings of the document; with create, they are made when there are none. */
	public static CaseStory findStory(ProjectDocument document, boolean create) {
		return document != null ? document.getStory(create) : null;
	}
}
