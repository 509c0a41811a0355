/*
 * Empty class, hidden from the B4A side by BA.Hide.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Hide  
public class xnInterfaces{}
