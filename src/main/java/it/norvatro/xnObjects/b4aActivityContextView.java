/*
 * Registry entry pairing a view name with one control: a ConcreteViewWrapper tagged acvtView, or
 * an xnEditDate tagged acvtEditDate, with the other field left null. The constructor called fixes
 * the type, and there are no setters to change it.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

class b4aActivityContextView {
	private String Name;
	private b4aActivityContextViewType Type;
	private ConcreteViewWrapper View; 
	private xnEditDate EditDate;

	public b4aActivityContextView(String name, ConcreteViewWrapper view) {
		Name = name;
		Type = b4aActivityContextViewType.acvtView;
		View = view;
		EditDate=null;
	}
	
	public b4aActivityContextView(String name, xnEditDate editdate) {
		Name = name;
		Type = b4aActivityContextViewType.acvtEditDate;
		View = null;
		EditDate=editdate;
	}

	public b4aActivityContextViewType getType() {
		return Type;
	}

	public String getName() {
		return Name;
	}

	public ConcreteViewWrapper getView() {
		return View;
	}
	
	public xnEditDate getEditDate() {
		return EditDate;
	}
}
