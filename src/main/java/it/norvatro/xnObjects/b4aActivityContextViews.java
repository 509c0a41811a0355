/*
 * Keeps the named views of one activity context in insertion order and finds them by linear,
 * case-insensitive search. Check throws on a duplicate name, while Put returns null on one without
 * storing anything, so callers run Check first.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.LinkedList;

class b4aActivityContextViews {
	private LinkedList<b4aActivityContextView> views;

	public b4aActivityContextViews() {
		views=new LinkedList<b4aActivityContextView>();
	}

	/**
	 * Returns the first index whose name matches ignoring case, or -1; "btnOk" matches an entry
	 * named "BTNOK". A null name never matches, since equalsIgnoreCase(null) is false.
	 */
	private int IndexOf(String name) {
		for(int i=0;i<views.size();i++) {
			if (views.get(i).getName().equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}
	
	public void Check(String name) {
		int i=this.IndexOf(name);
		if (i!=-1)
			throw new RuntimeException("View '"+name+"' already exists");
	}
	
	public b4aActivityContextView Get(String name) {
		int i=this.IndexOf(name);
		if (i==-1)
			return null;
			else
		return views.get(i);
	}
	
	public b4aActivityContextView Put(String name, ConcreteViewWrapper view) {
		int i=this.IndexOf(name);
		if (i==-1) {
			b4aActivityContextView v= new b4aActivityContextView(name,view);
			views.add(v);
			return v;
		}
		else
			return null;
	}
	
	public b4aActivityContextView Put(String name, xnEditDate editdate) {
		int i=this.IndexOf(name);
		if (i==-1) {
			b4aActivityContextView v= new b4aActivityContextView(name,editdate);
			views.add(v);
			return v;
		}
		else
			return null;
	}
	
	public int size() {
		return views.size();
	}
}
