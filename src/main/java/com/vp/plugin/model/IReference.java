package com.vp.plugin.model;

/**
 * Plug-in view of a reference (a link from an element or diagram to a file, URL, model element
 * or diagram).
 */
public interface IReference extends IModelElement
{
}
