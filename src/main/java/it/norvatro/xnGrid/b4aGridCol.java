/*
 * Publishes xnGridCol to B4A under the name xnGridCol, adding no members.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.ActivityObject
@BA.ShortName("xnGridCol")
public final class b4aGridCol extends xnGridCol {

}
