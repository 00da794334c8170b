/*
 * Callback contract for running a context-menu action; implementations receive everything they
 * need through performAction's three arguments.
 */
package com.vp.plugin.action;

import java.awt.event.ActionEvent;

/**
 * Performs a context-menu action. The action, context and event may each be null when the
 * controller is invoked directly rather than from a menu.
 */
public interface VPContextActionController
{
	void performAction(VPAction action, VPContext context, ActionEvent e);
}
