package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of a Submachine State shape.
 */
public interface ISubmachineStateUIModel extends IStateUIModel
{
}
