/*
 * Holds the integer codes for cell data types (dt) and display types (vt), each with min and max
 * bounds for range checks.
 */
package it.norvatro.xnGrid;

import anywheresoftware.b4a.BA;

@BA.Version(2.76f)
@BA.ShortName("xnConst")
public class b4aConst {

    /**
     * Tipi di dato
     */
    public static final int dtInt = 0;
    public static final int dtFloat = 1;
    public static final int dtString = 2;
    public static final int dtDate = 3;
    public static final int dtBoolean = 4;
    public static final int dtFile = 5;
    /**
     * limiti verifica tipi dati
     */
    public static final int dtMin = 0;
    /**
     * The literal 5 equals dtFile, so a new data type needs this bound raised as well.
     */
    public static final int dtMax = 5;

    /**
     * Tipi di visualizzazione dati
     */
    public static final int vtText = 0;
    public static final int vtEdit = 1;
    public static final int vtInt = 2;
    public static final int vtFloat = 3;
    public static final int vtDate = 4;
    public static final int vtLookup = 5;
    public static final int vtList = 6;
    public static final int vtCheck = 7;
    /**
     * limiti verifica tipi di visualizzazione
     */
    public static final int vtMin = vtText;
    public static final int vtMax = vtCheck;

}
