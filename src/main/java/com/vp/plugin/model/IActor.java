package com.vp.plugin.model;

/**
 * Plug-in view of an actor.
 */
public interface IActor extends IModelElement
{
}
