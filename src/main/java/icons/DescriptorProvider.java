/*
 * Single-method interface whose implementations build the element descriptor used for sequence
 * flows.
 */
package icons;

/**
 * Supplies the descriptor of the sequence flow element: its popup menu processor and the
 * properties its popup menu offers (see SequenceFlowPropertyProvider).
 */
public interface DescriptorProvider {

	ElementDescriptor buildSequenceFlowDescriptor();
}
