/*
 * Tags which field of a registry entry holds its control.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.Hide
public enum b4aActivityContextViewType{acvtView,acvtEditDate};
