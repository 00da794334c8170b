/*
 * Adds a settable, readable string holding a sequence object id to the concurrent shape.
 */
package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of a Sequence Concurrent shape.
 */
public interface ISequenceConcurrentUIModel extends ISequenceElementUIModel
{
	void setSequenceObjectId(String sequenceObjectId);

	String getSequenceObjectId();
}
