package com.vp.plugin.model;

/**
 * Plug-in view of a chart code (a value that a chart cell can hold).
 */
public interface IChartCode extends IModelElement
{
}
