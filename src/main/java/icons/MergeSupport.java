/*
 * Merges model elements of one type in two ways: several elements into one chosen target
 * (mergeTo), or chosen others into one given target (mergeFrom). Both gather the live elements of
 * the same type with candidates and show their addresses in a dialog. The chosen label is mapped
 * back to an element by position, and merge runs for each pair inside one ChangeBatch. merge moves
 * children and repoints single and collection references from the source to the target. It carries
 * documentation over when the target has none, then deletes the source.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Merges model elements of the same type: the merged element's children move to the element it
 * is merged into, everything that referred to it refers to that element instead, its
 * documentation is kept when the other has none, and it is deleted.
 */
public final class MergeSupport {

	private MergeSupport() {
	}

	/** Whether elements of the type can be merged: not relationships, diagrams or abstract types. */
	public static boolean isMergeable(String modelType) {
		ModelDescriptor descriptor = ModelDescriptor.forType(modelType);
		// A type with no descriptor counts as mergeable.
		return descriptor == null || !(descriptor.isRelationship() || descriptor.isDiagram() || descriptor.isAbstract());
	}

	/** The other live elements of the element's type in the project. */
	private static List<ModelElement2> candidates(Project project, String modelType, List<ModelElement2> excluded) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement element : project.getModelRepository().getElementsOfType(modelType)) {
			// Deleted elements and the elements being merged are left out, so no element is
			// offered as its own target.
			if (!element.isDeleted() && !excluded.contains(element)) {
				result.add(element);
			}
		}
		return result;
	}

	private static Object[] labels(List<ModelElement2> elements) {
		List<String> labels = new ArrayList<String>();
		for (ModelElement2 element : elements) {
			// Labels are built in the same order as the elements; callers rely on that order to
			// map a choice back by position.
			labels.add(element.getAddress());
		}
		return InputDialogs.choices(labels);
	}

	/** Lets the user pick one element of the type and merges the given elements into it. */
	public static void mergeTo(Project project, Component parent, ModelElement2[] elements) {
		if (elements == null || elements.length == 0) {
			return;
		}
		// The candidate type comes from the first element only.
		List<ModelElement2> others = candidates(project, elements[0].getModelType(), Arrays.asList(elements));
		Messages messages = Messages.getInstance();
		if (others.isEmpty()) {
			JOptionPane.showMessageDialog(parent, messages.get("There is no other model element of the same type."),
					messages.get("Merge to Model Element"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		Object[] labels = labels(others);
		Object choice = JOptionPane.showInputDialog(parent, messages.get("Merge into:"), messages.get("Merge to Model Element"),
				JOptionPane.QUESTION_MESSAGE, null, labels, labels[0]);
		// Null means the dialog was cancelled or closed, and nothing is merged.
		if (choice == null) {
			return;
		}
		// The choice's position among the labels gives the target's position in others.
		ModelElement2 target = others.get(Arrays.asList(labels).indexOf(choice));
		ChangeBatch batch = new ChangeBatch();
		// All the merges go into one batch. end runs in finally, so the batch is closed even when
		// a merge throws.
		batch.begin(0);
		try {
			for (ModelElement2 element : elements) {
				merge(element, target);
			}
		} finally {
			batch.end();
		}
	}

	/** Lets the user pick elements of the type and merges them into the given one. */
	public static void mergeFrom(Project project, Component parent, ModelElement2 target) {
		List<ModelElement2> others = candidates(project, target.getModelType(), Arrays.asList(target));
		Messages messages = Messages.getInstance();
		if (others.isEmpty()) {
			JOptionPane.showMessageDialog(parent, messages.get("There is no other model element of the same type."),
					messages.get("Merge from Other Model Elements"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JList list = new JList(labels(others));
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(list), messages.get("Merge from Other Model Elements"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any answer but OK, including closing the dialog, merges nothing.
		if (answer != JOptionPane.OK_OPTION) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			// The selected indices refer to others, because the list was built from its labels in
			// order. An empty selection merges nothing.
			for (int index : list.getSelectedIndices()) {
				merge(others.get(index), target);
			}
		} finally {
			batch.end();
		}
	}

	/** Merges the source into the target (see the class comment). */
	public static void merge(ModelElement2 source, ModelElement2 target) {
		// Nothing happens when either side is null, when the source is the target, or when the
		// source is already deleted.
		if (source == null || target == null || source == target || source.isDeleted()) {
			return;
		}
		// Children are moved before the source is deleted at the end.
		for (ModelElement child : source.toChildrenArray()) {
			target.addChild(child);
		}
		for (PropertyReference reference : source.toReferencedByArray()) {
			ModelElement2 owner = reference.getOwner();
			String name = reference.getPropertyName();
			// References held by the source itself are skipped, since the source is about to be
			// deleted.
			if (owner == null || owner.isDeleted() || owner == source) {
				continue;
			}
			// When the property has a collection, it is edited in place; otherwise the property is
			// treated as a single element.
			ElementCollection collection = owner.getModelPropertyAsMetaModelElementCollection(name, false);
			if (collection != null) {
				int index = collection.indexOfMetaModelElement(source);
				if (index >= 0) {
					collection.removeMetaModelElement(source);
					if (!collection.containsMetaModelElement(target)) {
						// The target takes the source's slot, so [A, S, B] becomes [A, T, B]. If T
						// is already there, S is simply removed and no duplicate appears.
						collection.addMetaModelElement(target, index);
					}
				}
			} else if (owner.getModelPropertyAsMetaModelElement(name) == source) {
				owner.setModelPropertyAsMetaModelElement(name, target);
			}
		}
		String documentation = source.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		String targetDocumentation = target.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		// Documentation moves only from a non-empty source to a target whose text is missing or
		// empty; otherwise the target keeps its own.
		if (documentation != null && documentation.length() > 0 && (targetDocumentation == null || targetDocumentation.length() == 0)) {
			target.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, documentation);
		}
		// The source is deleted last, after everything pointing at it has been moved.
		source.delete(MergeSupport.class);
	}
}
