/*
 * Builds a scrolling, table-like Android view: a header row sits above a ListView, each row holds
 * one control per visible column, and the cell data is kept as one String array per row. Columns
 * must be added first. GridCreate then lays out the header and attaches the adapter, and the
 * column list stays frozen until GridClear. The adapter builds or reuses a row, then repaints its
 * cells from the data, the selection state and the optional per-row and per-cell listeners. A tap
 * on a row or cell passes through CheckRow, which asks a veto listener, updates the single or
 * multiple selection and repaints before the host's click callbacks fire.
 */
package it.norvatro.xnGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

@BA.Hide
public final class xnGrid extends LinearLayout
{
    /**
     * Context kept from the constructor; every header, row and cell control is built with it.
     */
    private Context ctx;
    /**
     * Set by GridCreate and cleared by GridClear. While it is true, the column list cannot be
     * changed, and GridRepaint and the Scroll methods act on the list.
     */
    private boolean grid_created=false;
    /**
     * ListView holding the data rows. Only LayoutsCreate builds it, so every call that uses it
     * needs GridCreate to have run.
     */
    private ListView row_layout;
    /**
     * Header row built by LayoutsCreate and filled by HeaderCreate. A header click maps back to
     * its column through the clicked child's col value.
     */
    private xnRowLayout header_layout;
    private GridAdapter adapter;
    /**
     * Column definitions in display order. A column's index in this list is the col stored in its
     * controls and the index into every data array.
     */
    private LinkedList<xnGridCol> columns;
    /**
     * One String array per row. RowInsert only accepts arrays with exactly getColCount entries,
     * and the adapter's count is this list's size.
     */
    private LinkedList<String[]> data;
    /**
     * Positions of the selected rows, in the order they were chosen. In single-select mode it
     * holds at most one entry.
     */
    private ArrayList<Integer> selected_rows;
    /**
     * Position of the single selected row. It is -1 when nothing is selected, and CheckRowMulti
     * also resets it to -1 in multiselect mode.
     */
    private int selected_row;
    /**
     * Column of the last cell control tapped through an allowed selection; -1 until then.
     */
    private int selected_col;
    /**
     * Column of the last clicked or long-clicked header control; -1 until one is pressed.
     */
    private int clicked_header;
    /**
     * Bitmap shown in check columns whose value matches check_value. It is loaded in init and can
     * be replaced with setCheckIcon.
     */
    private Bitmap check_icon;
    /**
     * Value that marks a check cell as checked. It is compared ignoring case and is "1" after
     * init.
     */
    private String  check_value;
    /**
     * Default control height for data rows. A height from the row props listener or a column's own
     * row height takes precedence.
     */
    private int     row_height;
    private int     header_height;
    private int     header_color;
    private Float   header_text_size;
    private Typeface header_typeface;
    private int     header_text_color;
    private int     row_odd_color;
    private int     row_even_color;
    private Float   row_text_size;
    private int     row_text_color;
    private Typeface row_typeface;
    private int     selected_odd_color;
    private int     selected_even_color;
    /**
     * Passed unchanged to the Init of every row layout and of the header layout.
     */
    private float   scroll_width;
    private int     scroll_color;
    /**
     * Border width in pixels given to every bordered control. When it is above zero, it also adds
     * 2+width of padding on each side of the text.
     */
    private int     grid_width;
    private int     grid_color;
    /**
     * Color passed to every row layout's Init; transparent after init.
     */
    private int     transparent_color;
    /**
     * Overwritten by init, which sets it to false, so a new grid starts in single-select mode.
     */
    private boolean multiselect=true;
    /**
     * Handed to every bordered control and row layout when it is built.
     */
    private boolean pixel_fix=true;
    /**
     * Read only when LayoutsCreate builds the ListView, so it must be set before GridCreate.
     */
    private boolean fast_scroll=false;
    /**
     * Touch point of the last ACTION_DOWN on a cell control, in pixels relative to the grid's
     * top-left corner.
     */
    private int     touch_x;
    private int     touch_y;
    /**
     * One shared touch listener, attached to every cell control. ClearListeners recreates it.
     */
    private View.OnTouchListener OnTouchListener;
    private xnListenerOnSelectAllow OnSelectAllowListener;
    private xnListenerOnCellProps OnPropsCellListener;
    private xnListenerOnRowProps OnPropsRowListener;
    private int OnSelectAllowListenerCount=0;
    private int OnPropsCellListenerCount=0;
    /**
     * Once above zero, getView stops reusing row views and builds every row anew.
     */
    private int OnPropsRowListenerCount=0;
    /**
     * Host callbacks for a cell tap and a cell long press. They fire only in single-select mode,
     * and only after the selection is allowed.
     */
    private xnListenerOnClick OnClickListener;
    private xnListenerOnClick OnClickLongListener;
    /**
     * Host callbacks for header taps, fired after clicked_header has been set.
     */
    private xnListenerOnClick OnClickHeaderListener;
    private xnListenerOnClick OnClickHeaderLongListener;

    /**
     * Tells CreateParams which per-column height may override the given height: the header height
     * for header cells, the row height for data cells.
     */
    @BA.Hide
    public enum CreateParamsType
    {
        cptHeader,cptRow
    }
    
    //------------------------------------------------------------------------------------------------------------
    //Inizializzazione della griglia
    private void init(Context context)
    {
        ctx=context;
        // A vertical layout stacks the header above the row list.
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.TOP);

        //Inizializzazione variabili con i valori di default
        multiselect=false;
        // In these three fields, -1 means no row, cell or header has been chosen yet.
        selected_row=-1;
        selected_col=-1;
        clicked_header=-1;
        // These heights go straight into LayoutParams.height in CreateParams, so they are pixel
        // values.
        row_height=30;
        header_height=30;
        touch_x=0;
        touch_y=0;

        header_text_size=15.0F;
        row_text_size=15.0F;
        
        // The color defaults are used until the host's setters replace them. Row colors are read
        // on every repaint.
        header_color=Color.GRAY;
        row_odd_color=Color.DKGRAY;
        row_even_color=Color.BLACK;
        row_text_color=Color.WHITE;
        header_text_color=Color.WHITE;
        selected_odd_color=Color.BLUE;
        selected_even_color=Color.BLUE;

        grid_width=0;
        grid_color=Color.WHITE;
        transparent_color=Color.TRANSPARENT;

        // The collections start empty. The adapter is created now but only attached to the list in
        // GridCreate.
        columns=new LinkedList<xnGridCol>();
        data=new LinkedList<String[]>();
        selected_rows=new ArrayList<Integer>();
        adapter = new GridAdapter();
        // The check icon is read from a resource stored next to this class. Try-with-resources
        // closes the stream.
        try (InputStream icon=getClass().getResourceAsStream("ok_32.png"))
        {
            check_icon=BitmapFactory.decodeStream(icon);
        }
        catch (IOException e)
        {
            // Only the close can fail here, after the icon is read.
        }
        check_value="1";
        // Gives every listener field a default object, so none of them is null before the first
        // click or repaint.
        ClearListeners();
    }

    //------------------------------------------------------------------------------------------------------------
    //Utility chiamabili da B4A
    public int getFirstVisiblePosition()
    {
        // Valid only after GridCreate, because row_layout is null until LayoutsCreate builds it.
        return this.row_layout.getFirstVisiblePosition();
    }
    public int getLastVisiblePosition()
    {
        return this.row_layout.getLastVisiblePosition();
    }
    //------------------------------------------------------------------------------------------------------------
    //Utility chiamabili da B4A
    public int getTouchX()
    {
        // Values come from the last ACTION_DOWN seen by the shared touch listener and stay 0,0
        // until a cell is touched.
        return this.touch_x;
    }
    public int getTouchY()
    {
        return this.touch_y;
    }

    //------------------------------------------------------------------------------------------------------------
    //Creo i gestori di default degli eventi
    public void ClearListeners()
    {
        //Intercetto l'evento TOUCH per memorizzare la coordinate X,Y del tocco dell'utente; chiamata
        //incondizionata alla funzione setOnTouchListener per sovrcaricare il TouchListener personalizzato
        //sulle componenti interne
        OnTouchListener=new View.OnTouchListener() 
		{
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) 
			{
                // Only ACTION_DOWN is recorded. The raw screen position minus the grid's on-screen
                // origin gives grid-relative coordinates. For example, raw (250, 400) with the
                // grid at (10, 100) gives (240, 300).
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN)
                {
                    int[] touch_coord=new int[2];
                    xnGrid.this.getLocationOnScreen(touch_coord);
                    touch_x =(int)motionEvent.getRawX()-touch_coord[0];
                    touch_y =(int)motionEvent.getRawY()-touch_coord[1];
                }
                // Returning false leaves the event unconsumed, so the control's click and
                // long-click listeners still fire.
                return false;
            }
		};
        //Setto gli eventi di default alla creazione della griglia
        OnPropsCellListener=new xnListenerOnCellProps();
        // Every host callback is replaced by a new default object, so calling this drops all
        // listeners the host had set.
        OnPropsRowListener=new xnListenerOnRowProps();
        OnClickListener=new xnListenerOnClick();
        OnClickLongListener=new xnListenerOnClick();
        OnClickHeaderListener=new xnListenerOnClick();
        OnClickHeaderLongListener=new xnListenerOnClick();
        OnSelectAllowListener=new xnListenerOnSelectAllow();
    }
    //------------------------------------------------------------------------------------------------------------
    public xnGrid(Context context)
    {
        // Both constructors run the same init, so a grid made from XML and one made in code start
        // with the same defaults.
        super(context);
        init(context);  
    }
    //------------------------------------------------------------------------------------------------------------
    public xnGrid(Context context, AttributeSet attrs)
    {
        super (context, attrs);
        init(context);
    }
    //------------------------------------------------------------------------------------------------------------
    public void Log(String...params)
    {
        // Each parameter is followed by a space, including the last one, and the result is logged
        // at debug level with tag "B4A". For example, Log("a","b") logs "a b ".
        StringBuilder str = new StringBuilder();
        for (String par: params)
        {
            str.append(par);
            str.append(" ");
        }
        Log.d("B4A", str.toString());            
    }
    //------------------------------------------------------------------------------------------------------------
    private class GridAdapter extends BaseAdapter 
    {
        @Override
        public int getCount()
        {
            // The row count comes straight from data, so after a data change only a repaint makes
            // the list see it.
            return data.size();
        }
        @Override
        public Object getItem(int position)
        {
            // No item object or id is provided. Rows are identified by position alone, which
            // RowSetProps stores on each row layout.
            return null;
        }
        @Override
        public long getItemId(int i)
        {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            //Recupero il volare di elapsed (in millisecondi) dall'avvio di System.
            long AdapterRead=System.currentTimeMillis();

            xnRowLayout row_layout=(xnRowLayout)convertView;
            // A recycled view already holds controls sized for an earlier row. Once a row props
            // listener is set, heights may differ per position, so a new row is built every time
            // instead of reusing convertView.
            if ((row_layout==null) || (OnPropsRowListenerCount>0))
            {
                //Recupero la variabile this.ctx dall'oggetto padre
                row_layout=new xnRowLayout(ctx);
                // Listeners on the row itself handle taps on the row background between or beside
                // the controls.
                row_layout.setOnClickListener(click_listener);
                row_layout.setOnLongClickListener(click_long_listener);
                row_layout.setBorder(true, false, true, true);
                row_layout.Init(scroll_width, grid_color, grid_width, pixel_fix, transparent_color);

                //Lancio l'evento onProps per impostare le proprietà di default della riga e dei controlli
                xnListenerOnRowPropsData row_props_data= new xnListenerOnRowPropsData();
                OnPropsRowListener.onProps(position, GetValues(position), row_props_data);
                if ((row_props_data.getHeight())!=0)
                {
                    ControlsCreate(row_layout, position, row_props_data.getHeight());
                }
                else
                {
                    ControlsCreate(row_layout, position, row_height);
                }
            }
            //REPAINT: imposto i valori alla riga ed ai controlli
            RowSetProps(row_layout, position);
            //Recupero nuovamente il volare di elapsed (in millisecondi) dall'avvio di System
            //in base alla differenza determino la resistività del metodo.
            AdapterRead=System.currentTimeMillis()-AdapterRead;
            // Statistics over every getView call: the number of calls, the longest and shortest
            // time, and the running sum of milliseconds.
            AdapterCount++;
            // AdapterMin starts at 1000000, so the first measured time replaces it.
            if (AdapterRead>AdapterMax) AdapterMax=AdapterRead;
            if (AdapterRead<AdapterMin) AdapterMin=AdapterRead;
            AdapterSum+=AdapterRead;
            return row_layout;
        }
    }

    //------------------------------------------------------------------------------------------------------------
    public int getRowCount()
    {
        return this.data.size();
    }
    public int getColCount()
    {
        return this.columns.size();
    }

    //------------------------------------------------------------------------------------------------------------
    public void GridRepaint()
    {
        // Before GridCreate no adapter is attached, so data changes are only stored and appear
        // once the list is created.
        if (grid_created)
        {
            // The ListView calls getView again for its visible rows, which reapplies values and
            // colors.
            adapter.notifyDataSetChanged();
        }
    }

    //------------------------------------------------------------------------------------------------------------
    //Gestisco la selezione della riga 
    private boolean CheckRow(int Position, boolean Refresh)
    {
        //Imposto l'evento onAllow per poter capire se la riga è selezionabile o no
        xnListenerOnSelectAllowData row = new xnListenerOnSelectAllowData();
        // The listener receives the row's values as a new array, and it may clear allow on the
        // data object.
        String[] v=GetValues(Position);
        OnSelectAllowListener.onAllow(Position, v, row);
        // The select-allow listener can veto selection; a vetoed click leaves the selection and
        // the repaint untouched and gives false, so no column event follows.
        if (row.getAllow()==false) return false;
        //Se ammessa procedo alla selezione singola o multipla
        if (multiselect) 
		{
            // Multi mode toggles the row; single mode replaces the selection.
            CheckRowMulti(Position);
        }
        else 
		{
            CheckRowSingle(Position);
        }
        //Ridisegno la griglia se richiesto
        if (Refresh) {
            // A caller that passes false must repaint itself. Every caller in this class passes
            // true.
            GridRepaint();
        }
        return true;
    }

    /**
     * Single mode keeps one row. For example, with [3] selected, position 7 leaves [7] and sets
     * selected_row to 7.
     */
    private void CheckRowSingle(int Position)
    {
        selected_rows.clear();
        selected_rows.add(Position);
        this.selected_row=Position;
    }
    private void CheckRowMulti(int Position)
    {
        // Multi mode toggles: with [2,5] selected, position 5 leaves [2] and position 7 gives
        // [2,5,7]. indexOf matches by value, and remove is given the found index.
        int lpos=selected_rows.indexOf(Position);
        if (lpos>=0) 
		{
            selected_rows.remove(lpos);
        }
		else 
		{
            selected_rows.add(Position);
        }
        // With several rows selected there is no single row, so selected_row becomes -1;
        // getRowsSelected has the full list.
        selected_row=-1;
    }

    public void SelectRow(int Position)
	{
        // Runs through the same veto listener as a tap, so a vetoed row stays unselected. No click
        // callback fires.
        CheckRow(Position, true);
    }
    public void SelectClear()
	{
        // Empties both the list and the single selection, then repaints so the selection colors
        // disappear.
        selected_rows.clear();
        selected_row=-1;
        GridRepaint();
    }
    /**
     * Colors alternate by position: 0, 2, 4 get row_odd_color and 1, 3, 5 get row_even_color.
     */
    protected int ColorStandard(int row) 
	{
        //Colore base della riga da assegnare nel caso non sia selezionata
        if ((row % 2) ==0) return this.row_odd_color;
        else return this.row_even_color;
    }
    /**
     * Uses the same parity as ColorStandard: even positions get selected_odd_color and odd
     * positions get selected_even_color.
     */
    protected int ColorSelected(int row) 
	{
        //Colore base della riga da assegnare nel caso questa sia selezionata
        if ((row % 2) ==0) return this.selected_odd_color;
        else return this.selected_even_color;
    }
    //------------------------------------------------------------------------------------------------------------
    //Creo la griglia
    public void GridCreate()
    {
        // Columns must be appended before this call. From here on, ColAppend, ColInsert and
        // ColDelete return false.
        grid_created= true;
        //Creo i Layout quindi la riga di intestazione
        LayoutsCreate(this.getWidth(), this.getHeight());
        // Header controls are built once from the column list, so later changes to the header
        // settings need another GridCreate.
        HeaderCreate();
        //Assegno l'adapter
        this.row_layout.setAdapter(this.adapter);
    }
    //------------------------------------------------------------------------------------------------------------
    //Creo la griglia il layout di header e il container delle righe
    private void LayoutsCreate(int width, int height)
    {
        // Any earlier header and list are removed, so calling GridCreate again rebuilds both.
        this.removeAllViews();
        //Inizializzazione dei componenti Layout
        this.header_layout=new xnRowLayout(ctx);
        // The header keeps id 0. Its cells use col+1, so their ids start at 1.
        this.header_layout.setId(0);
        this.header_layout.setBorder(true,true,true,true);
        this.header_layout.Init(this.scroll_width, this.grid_color, this.grid_width, this.pixel_fix,this.transparent_color);
        this.header_layout.setBackgroundColor(this.header_color);

        //Aggiungo i componenti al form
        this.addView(this.header_layout);
        this.row_layout =new ListView(ctx);
        // With no divider, the controls' own borders are all that separates rows.
        this.row_layout.setDivider(null);
        this.row_layout.setScrollContainer(false);
        this.row_layout.setFastScrollEnabled(this.fast_scroll);
        this.addView(this.row_layout);
    }

    //------------------------------------------------------------------------------------------------------------
    //Parametri di layout della cella
    private RelativeLayout.LayoutParams CreateParams(xnGridCol gridCol, int grid_height, int grid_width, int Anchor, CreateParamsType cptType)
    {
        // The wrap-content size is replaced at once by the fixed width and height.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.width=grid_width;
        params.height=grid_height;
        // A non-zero per-column height overrides the given one. For example, a column row height
        // of 50 beats a row_height of 30 for that column's cells.
        if ((cptType==CreateParamsType.cptRow) && (gridCol.getRowHeight()!=0)) {
            params.height=gridCol.getRowHeight();
        }
        if ((cptType==CreateParamsType.cptHeader) && (gridCol.getHeaderHeight()!=0)) {
            params.height=gridCol.getHeaderHeight();
        }
        //Parametri della prima regola di location
        if (gridCol.rule1_column>=0) {
            params.addRule(gridCol.rule1_position, gridCol.rule1_column+1);
        }
        else
        {
            params.addRule(RelativeLayout.ALIGN_TOP, Anchor);
        }
        //Parametri della seconda regola di location
        if (gridCol.rule2_column>=0) {
            params.addRule(gridCol.rule2_position, gridCol.rule2_column+1);
        }
        else {
            params.addRule(RelativeLayout.RIGHT_OF, Anchor);
        }
        return params;
    }
    private RelativeLayout.LayoutParams HeaderCreateParams(xnGridCol Column, int Anchor)
    {
        // Header cells start from header_height; data cells start from the row height chosen in
        // getView.
        return CreateParams(Column, header_height, Column.getWidth(), Anchor, CreateParamsType.cptHeader);
    }
    private RelativeLayout.LayoutParams ControlsCreateParams(xnGridCol Column, int Anchor, int Height)
    {
        return CreateParams(Column, Height, Column.getWidth(), Anchor, CreateParamsType.cptRow);
    }

    //------------------------------------------------------------------------------------------------------------
    //Creo la riga dell'header
    private void HeaderCreate()
    {
        int col;
        xnBorderTextView lcontrol;
        int anchor=0;
        xnGridCol head;

        for (col=0; col < getColCount(); col++)
        {
            head=GetColumn(col);
            // A column with width 0 or less gets no header control and does not become an anchor.
            if (head.getWidth()>0)
            {
                //Creo una label come header
                lcontrol=new xnBorderTextView(ctx, this.grid_color, this.grid_width, this.pixel_fix);
                lcontrol.setText(head.getCaption());
                lcontrol.setTypeface(this.getHeaderTypeface());
                // col lets a click find its column. The id col+1 is what later controls anchor to.
                lcontrol.setCol(col);
                lcontrol.setId(col+1);
                lcontrol.setIcon(head.getHeaderIcon());
                lcontrol.setIconTop(head.getHeaderIconTop());
                lcontrol.setIconLeft(head.getHeaderIconLeft());
                lcontrol.setBorder(true, false, false, true);
                if (head.header_draw_override==true)
                {
                    lcontrol.setDrawTop(head.header_draw_top);
                    lcontrol.setDrawLeft(head.header_draw_left);
                    lcontrol.setDrawRight(head.header_draw_right);
                    lcontrol.setDrawBottom(head.header_draw_bottom);
                }
                // With grid_width 2, each side gets 4 px of padding, which leaves room for the
                // border drawn inside the control.
                if (this.grid_width>0) lcontrol.setPadding(2+this.grid_width, 2+this.grid_width, 2+this.grid_width, 2+this.grid_width);
                lcontrol.setGravity(head.getHeaderGravity());
                lcontrol.setTextSize(this.header_text_size );
                lcontrol.setTextColor(this.header_text_color);
                // The transparent cell background lets the header layout's header_color show
                // through.
                lcontrol.setBackgroundColor(Color.TRANSPARENT);
                //Utilizzato per la gestione degli eventi
                lcontrol.setOnClickListener(header_click_listener);
                lcontrol.setOnLongClickListener(header_click_long_listener);
                //Aggiungo la col alla riga
                this.header_layout.addView(lcontrol,HeaderCreateParams(head, anchor));
                // Only visible columns move the anchor, so the next visible column sits right of
                // this one.
                anchor=col+1;
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------
    private void ControlsCreate(xnRowLayout row_layout, int Position, int Height)
    {
        int col;
        iBorderView lcontrol;
        int anchor=0;
        xnGridCol gridcol;

        // The row starts transparent until RowSetProps gives it the row color.
        row_layout.setBackgroundColor(Color.TRANSPARENT);
        for (col=0; col < getColCount(); col++)
        {
            gridcol=GetColumn(col);
            if (gridcol.getWidth()>0)
            {
                //Creo il controllo in base alle colonne
                switch (gridcol.getType())
                {
                    case gctCheck:	lcontrol=ControlsCreateColImage(gridcol, col); break;
                    case gctImage:	lcontrol=ControlsCreateColImage(gridcol, col); break;
                    case gctButtonText: lcontrol=ControlsCreateColButtonText(gridcol, col); break;
                    case gctButtonImage: lcontrol=ControlsCreateColButtonImage(gridcol, col); break;
                    default:		lcontrol=ControlsCreateColString(gridcol, col); break;
                }
                // Controls are added in column order, skipping hidden columns, so the row's child
                // index can differ from the column index.
                row_layout.addView((View)lcontrol, ControlsCreateParams(gridcol, anchor, Height));
                anchor=col+1;
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------
    //Imposto le proprietà comuni a tutti i controlli
    private void ControlsSetCommonProps(TextView tview, xnGridCol gridcol)
    {
        //Padding è usato per dare spazio al bordo che viene riempito del colore relativo
        if (this.grid_width>0) tview.setPadding(2+this.grid_width, 2+this.grid_width, 2+this.grid_width, 2+this.grid_width);
        //Allineamento, dimensione, colore e carattere del testo
        tview.setGravity(gridcol.getGravity());
        tview.setTextSize(this.row_text_size);
        tview.setTextColor(this.row_text_color);
        tview.setTypeface(this.getRowTypeface());
        tview.setBackgroundColor(Color.TRANSPARENT);
        //Dimensione del testo specifica della colonna
        if (gridcol.getTextSize()>0) tview.setTextSize(gridcol.getTextSize());
        //Gestori degli eventi di click e touch
        tview.setOnClickListener(click_listener);
        tview.setOnLongClickListener(click_long_listener);
        // Only cell controls get the touch listener, so a tap on the bare row background leaves
        // touch_x and touch_y unchanged.
        tview.setOnTouchListener(this.OnTouchListener);
    }
    private void ControlsSetCommonProps(xnBorderButtonText tview, xnGridCol gridcol)
    {
        //Padding è usato per dare spazio al bordo che viene riempito del colore relativo
        if (this.grid_width>0) tview.setPadding(2+this.grid_width, 2+this.grid_width, 2+this.grid_width, 2+this.grid_width);
        //Dimensione e colore del testo
        tview.setTextSize(this.row_text_size);
        tview.setTextColor(this.row_text_color);
        //Dimensione del testo specifica della colonna
        if (gridcol.getTextSize()>0) tview.setTextSize(gridcol.getTextSize());
        //Gestori degli eventi di click e touch
        tview.button.setOnClickListener(click_listener);
        tview.button.setOnLongClickListener(click_long_listener);
        tview.button.setOnTouchListener(this.OnTouchListener);
    }
    private void ControlsSetCommonProps(xnBorderButtonImage tview, xnGridCol gridcol)
    {
        //Padding è usato per dare spazio al bordo che viene riempito del colore relativo
        if (this.grid_width>0) tview.setPadding(2+this.grid_width, 2+this.grid_width, 2+this.grid_width, 2+this.grid_width);
        //Dimensione e colore del testo
        tview.setTextSize(this.row_text_size);
        tview.setTextColor(this.row_text_color);
        //Dimensione del testo specifica della colonna
        if (gridcol.getTextSize()>0) tview.setTextSize(gridcol.getTextSize());
        //Gestori degli eventi di click e touch
        tview.button.setOnClickListener(click_listener);
        tview.button.setOnLongClickListener(click_long_listener);
        tview.button.setOnTouchListener(this.OnTouchListener);
    }
    private void ControlsSetBorder(iBorderView tview, xnGridCol gridcol)
    {
        // Per-column border sides replace the default. Without the override, every cell gets the
        // same setBorder call as the header cells.
        if (gridcol.controls_draw_override==true)
        {
            tview.setDrawTop(gridcol.controls_draw_top);
            tview.setDrawLeft(gridcol.controls_draw_left);
            tview.setDrawRight(gridcol.controls_draw_right);
            tview.setDrawBottom(gridcol.controls_draw_bottom);
        }
        else
        {
            tview.setBorder(true, false, false, true);
        }
    }
    //Creo la colonna come controllo testuale
    @SuppressWarnings("deprecation")
	private xnBorderTextView ControlsCreateColString(xnGridCol gridcol, int col) 
	{
        // The single-line setting comes from the column; with it off, text can wrap within the row
        // height.
        xnBorderTextView tview=new xnBorderTextView(ctx, this.grid_color, this.grid_width, this.pixel_fix);
        tview.setCol(col);
        tview.setId(col+1);
        tview.setSingleLine(gridcol.isSingleLine());
        ControlsSetBorder(tview, gridcol);
        ControlsSetCommonProps(tview, gridcol);
        return tview;
    }
    //Creo la colonna come controllo immagine
    private xnBorderImage ControlsCreateColImage(xnGridCol gridcol, int col) 
	{
        // The icon position comes from the column, while CellSetProps sets the icon itself for
        // each row.
        xnBorderImage image=new xnBorderImage(ctx, this.grid_color, this.grid_width, this.pixel_fix);
        image.setCol(col);
        image.setId(col+1);
        image.setIconTop(gridcol.getRowIconTop());
        image.setIconLeft(gridcol.getRowIconLeft());
        ControlsSetBorder(image, gridcol);
        ControlsSetCommonProps(image, gridcol);
        return image;
    }
    //Creo la colonna come pulsante testuale
    private xnBorderButtonText ControlsCreateColButtonText(xnGridCol gridcol, int col) 
	{
        xnBorderButtonText tview=new xnBorderButtonText(ctx, this.grid_color, this.grid_width, this.pixel_fix);
        tview.setCol(col);
        tview.setId(col+1);
        ControlsSetBorder(tview, gridcol);
        ControlsSetCommonProps(tview, gridcol);
        return tview;
    }
    //Creo la colonna come pulsante immagine
    private xnBorderButtonImage ControlsCreateColButtonImage(xnGridCol gridcol, int col) 
	{
        // As with image cells, CellSetProps picks the icon for each row through the column's
        // RowIconGet.
        xnBorderButtonImage image=new xnBorderButtonImage(ctx, this.grid_color, this.grid_width, this.pixel_fix);
        image.setCol(col);
        image.setId(col+1);
        ControlsSetBorder(image, gridcol);
        ControlsSetCommonProps(image, gridcol);
        return image;
    }    


    //------------------------------------------------------------------------------------------------------------
    private xnListenerOnCellPropsData GridCellPropsGetDefault(int Position) 
	{
        //Parametri di default per tutte le celle
        xnListenerOnCellPropsData props=new xnListenerOnCellPropsData ();
        // Selection decides the background color. Text color and size start from the grid
        // defaults, and the cell listener may change them per cell.
        if (selected_rows.contains(Position)) 
		{
            props.setBackGroundColor(this.ColorSelected(Position));
        }
		else 
		{
            props.setBackGroundColor(this.ColorStandard(Position));
        }
        props.setTextColor(this.row_text_color);
        props.setTextSize(this.row_text_size);
        return props;
    }
    //------------------------------------------------------------------------------------------------------------
    //Imposto le proprietà dei controlli
    private void CellSetProps(iBorderView lcontrol, String value, xnListenerOnCellPropsData celldata)
    {
        // The column comes from the control's col, not its child index, because hidden columns
        // have no control.
        xnGridCol colDef=GetColumn(lcontrol.getCol());
        // Image and button-image cells turn the value into an icon through their column.
        if (colDef.getType()==xnConst.xnGridColType.gctImage) lcontrol.setIcon(colDef.RowIconGet(value));
        if (colDef.getType()==xnConst.xnGridColType.gctButtonImage) lcontrol.setIcon(colDef.RowIconGet(value));
        if (colDef.getType()==xnConst.xnGridColType.gctCheck)
        {
            // A check cell shows check_icon when the value equals check_value ignoring case. With
            // the default "1", a value of "1" is checked and "0" shows no icon.
            if (value.equalsIgnoreCase(check_value))
            {
                lcontrol.setIcon(check_icon);
            }
            else
            {
                lcontrol.setIcon(null);
            }
        }
        // The value is set on every control type, after any icon.
        lcontrol.setValue(value);
        lcontrol.setTextSize(celldata.getTextSize());
        lcontrol.setTextColor(celldata.getTextColor());
        lcontrol.setBackGroundColor(celldata.getBackGroundColor());
    }
    //------------------------------------------------------------------------------------------------------------
    //Imposto la proprietà dei controlli
    private void RowSetProps(xnRowLayout row_layout, int Position)
    {
        //Imposto la struttura standard dei dati di default per tutte le colonne
        xnListenerOnCellPropsData props=GridCellPropsGetDefault(Position);
        //Imposto eventuali valori differenti con lo specifico evento
        row_layout.setBackgroundColor(props.getBackGroundColor());
        for(int i = 0; i < row_layout.getChildCount(); i++) 
		{
            // The row's children are the cell controls added by ControlsCreate, one per visible
            // column.
            iBorderView lcontrol=(iBorderView)row_layout.getChildAt(i);
            int lCol=lcontrol.getCol();
            // Reads the stored array directly, so every data row needs an entry for each column.
            String value=data.get(Position)[lCol];
            //Passo i valori di default di riga ridefinendo quella della colonna
            xnListenerOnCellPropsData tmpprops=new xnListenerOnCellPropsData(props);
            // Each cell gets a new props object built from the row defaults. The listener may
            // change it before CellSetProps applies it.
            OnPropsCellListener.onProps(lCol, Position, value, tmpprops);
            CellSetProps(lcontrol, value, tmpprops);
        }
        // Storing the position on the row lets the click handlers map a tap back to its data row,
        // even after the view is recycled.
        row_layout.setPosition(Position);
    }

    //------------------------------------------------------------------------------------------------------------
    //Ritorna l'indice della colonna recuperato tramite un controllo sul nome
    private int GetCol(String ColName)
    {
        // The first exact, case-sensitive name match wins; -1 means no column has that name.
        int result=-1;
        for (int i=0; i < this.getColCount(); i++)
        {
            if ((columns.get(i).getName()).equals(ColName))
            {
                result=i; break;
            }
        }
        return result;
    }
    //------------------------------------------------------------------------------------------------------------
    //Selettori fra cui l'utente può scegliere
    public void setOnClickAllowListener(xnListenerOnSelectAllow listener) {
        // Both this and setOnSelectAllowListener set the listener that CheckRow asks before any
        // selection.
        this.OnSelectAllowListener=listener;
        OnSelectAllowListenerCount++;
    };
    public void setOnPropsCellListener(xnListenerOnCellProps listener) {
        OnPropsCellListener=listener;
        OnPropsCellListenerCount++;
    };
    public void setOnPropsRowListener(xnListenerOnRowProps listener) {
        // Once this is set, the adapter no longer reuses row views, so row heights from this
        // listener take effect per row.
        this.OnPropsRowListener=listener;
        OnPropsRowListenerCount++;
    };
    public void setOnSelectAllowListener(xnListenerOnSelectAllow listener) {
        this.OnSelectAllowListener=listener;
    };

    //------------------------------------------------------------------------------------------------------------
    //Gestione degli eventi
    private OnClickListener header_click_listener=new OnClickListener() 
	{
        public void onClick(View v) 
		{
            clicked_header=header_layout.indexOfChild(v)-1;
            iBorderView ltextview=(iBorderView)v;
            // The column is read from the control's own col value.
            clicked_header=ltextview.getCol();
            // Header taps only record the column and notify the host; the row selection is not
            // touched.
            OnClickHeaderListener.onClick();
        };
	};

    //------------------------------------------------------------------------------------------------------------
    private OnLongClickListener header_click_long_listener=new OnLongClickListener() 
	{
        public boolean onLongClick(View v) 
		{
            clicked_header=header_layout.indexOfChild(v)-1;
            iBorderView ltextview=(iBorderView)v;
            clicked_header=ltextview.getCol();
            OnClickHeaderLongListener.onClick();
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        };
	};

    private xnRowLayout getClickedRow(View v)
    {
        // Button cells nest the clicked button inside the cell wrapper, so the row is two levels
        // up; other cell controls sit directly in the row.
        if ((v instanceof xnButton) || (v instanceof Button) || (v instanceof ImageButton))
        {
            return  (xnRowLayout)v.getParent().getParent();
        }
        else
        {
            return  (xnRowLayout)v.getParent();
        }
    }
    private iBorderView getClickedView(View v)
    {
        if ((v instanceof xnButton) || (v instanceof Button) || (v instanceof ImageButton))
        {
            // For buttons, the wrapper is the bordered view that carries col.
            return (iBorderView)v.getParent();
        }
        else
        {
            return (iBorderView)v;
        }
    }
    //------------------------------------------------------------------------------------------------------------
    private OnClickListener click_listener=new OnClickListener() 
	{
        public void onClick(View v) 
		{
            // A tap on the row background selects the row without setting selected_col or firing
            // the click callback.
            if (v instanceof xnRowLayout)
            {
                //Quello appena premuto è il fondo della riga
                xnRowLayout lrow=(xnRowLayout)v;
                CheckRow(lrow.getPosition(), true);
            }
            else
            {
                //Recupero la riga del controllo premuto
                xnRowLayout lrow=getClickedRow(v);
                // A vetoed selection stops here: no column is recorded and no callback fires.
                if (!CheckRow(lrow.getPosition(), true)) return;
                //Controllo sulla colonna premuta
                //In caso di controllo Button viene ritornata la colonna della riga
                iBorderView lcontrol=getClickedView(v);
                selected_col=lcontrol.getCol();
                // In multiselect mode a tap only toggles the row. The host callback fires only in
                // single-select mode.
                if (!isMultiselect() && (selected_col>=0))
                {
                    OnClickListener.onClick();
                }
            }
        };
	};
    //------------------------------------------------------------------------------------------------------------
    private OnLongClickListener click_long_listener=new OnLongClickListener() 
	{
        public boolean onLongClick(View v) 
		{
            if (v instanceof xnRowLayout)
            {
                //Quello appena premuto è il fondo della riga
                xnRowLayout lrow=(xnRowLayout)v;
                CheckRow(lrow.getPosition(), true);
            }
            else
            {
                //Recupero la riga del controllo premuto
                xnRowLayout lrow=getClickedRow(v);
                // Even a vetoed long press returns true, so it is still consumed.
                if (!CheckRow(lrow.getPosition(), true)) return true;
                //Controllo sulla colonna premuta
                iBorderView lcontrol=getClickedView(v);
                selected_col=lcontrol.getCol();
                if (!isMultiselect() && (selected_col>=0))
                {
                    OnClickLongListener.onClick();
                }
            }
            return true;
        };
	};
    //------------------------------------------------------------------------------------------------------------
    //Funzioni di utility per recuperare la selezione
    public int getRowSelected()
    {
        return this.selected_row;
    }
    //------------------------------------------------------------------------------------------------------------
    public int[] getRowsSelected() 
	{
        // Copies the positions into a new array in selection order. For example, toggling 4 and
        // then 1 gives [4, 1].
        int[] v=new int[selected_rows.size()];
        for (int i=0; i < selected_rows.size(); i++) 
		{
            v[i]=selected_rows.get(i);
        }
        return v;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getColSelected()
    {
        return this.selected_col;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getHeaderClicked()
    {
        return this.clicked_header;
    }

    //------------------------------------------------------------------------------------------------------------
    //Funzioni di utility per la modifica delle colonne
    public xnGridCol GetColumn(int col)
    {
        // The index must lie between 0 and getColCount()-1.
        return columns.get(col);
    }
    //------------------------------------------------------------------------------------------------------------
    //Recupero gli attributi
    public String[] GetValues(int row)
    {
        // Builds a new array of getColCount values read one by one, so changing the array leaves
        // the stored row as it is.
        String[] result=new String[getColCount()];
        for (int i=0; i < getColCount(); i++)
        {
            result[i]=GetValue(row,i);
        }
        return result;
    }
    public String GetValue(int row, int col)
    {
        // Throws when the row or column is out of range; GetValueSafe checks both first.
        return data.get(row)[col];
    }
    public String GetValueSafe(int row, int col)
    {
        // Any index outside 0..count-1 gives null. For example, row 5 of a 5-row grid gives null.
        if ((row > -1) && (row < this.getRowCount()) && (col > -1) && (col < this.getColCount())) 
            return GetValue(row, col);
        else return null;
    }
    public String GetValue2(int row, String col)
    {
        // The name must exist: GetCol gives -1 for an unknown one, and -1 as an array index
        // throws.
        return GetValue(row, GetCol(col));
    }
    public String GetValueSafe2(int row, String col)
    {
        // For an unknown name GetCol returns -1, which the range check turns into null.
        return GetValueSafe(row, GetCol(col));
    }
    //Modifico gli attributi
    public void SetValue(int row, int col, String value)
    {
        // Writes into the stored array and repaints; the change is visible only once the grid is
        // created.
        data.get(row)[col]=value;
        GridRepaint();
    }
    public void SetValues(int row, String[] values)
    {
        // Copies getColCount entries, so values needs at least that many; any extra entries are
        // ignored.
        for (int i=0; i < this.getColCount(); i++)
        {
            data.get(row)[i]=values[i];
        }
        GridRepaint();
    }
    public void SetValueSafe(int row, int col, String value)
    {
        // An out-of-range cell is ignored without a repaint.
        if ((row > -1) && (row < this.getRowCount()) && (col > -1) && (col < this.getColCount()))
        {
            SetValue(row, col, value);
        }
    }
    public void SetValue2(int row, String col, String value)
    {
        SetValue(row, GetCol(col), value);
    }
    public void SetValueSafe2(int row, String col, String value)
    {
        // An unknown column name becomes -1, which SetValueSafe ignores.
        SetValueSafe(row, GetCol(col), value);
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean ColDelete(int col)
    {
        // Column changes are refused once the grid is created, because the header and row controls
        // were built from this list. GridClear lifts the lock.
        if (grid_created) return false;
        columns.remove(col);
        return true;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean ColInsert(int col, xnGridCol colData)
    {
        if (grid_created) return false;
        columns.add(col, colData);
        return true;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean ColAppend(xnGridCol colData)
    {
        if (grid_created) return false;
        columns.add(colData);
        return true;
    }

    //------------------------------------------------------------------------------------------------------------
    private boolean DataDelete(int row) 
	{
        if ((row > -1) && (row < this.getRowCount()))
        {
            data.remove(row);
            // The selection follows the rows: the deleted row leaves it and the rows below move up.
            selected_rows.remove(Integer.valueOf(row));
            for (int i=0; i < selected_rows.size(); i++)
            {
                // For example, with [1,4,6] selected, deleting row 4 leaves [1,6], which shifts to
                // [1,5].
                if (selected_rows.get(i) > row) selected_rows.set(i, selected_rows.get(i)-1);
            }
            // The single selection follows the same rule: selected_row 5 becomes 4 when row 2 is
            // deleted.
            if (selected_row==row) selected_row=-1;
            else if (selected_row > row) selected_row--;
            return true;
        }
        return false;
    }
    //------------------------------------------------------------------------------------------------------------
    private boolean DataInsert(int row, String[] value) 
	{
        // Out-of-range positions are clamped: -3 becomes 0, and anything past the end appends.
        if (row <=-1) row=0;
        if (row >=getRowCount()) row=getRowCount();
        //Aggiungo il controllo del numero di colonne
        if (getColCount() == value.length)
        {
            // An array of a different length is refused, which keeps every row as wide as the
            // column list.
            data.add(row, value);
            // Selected rows at or below the new one move down with it.
            for (int i=0; i < selected_rows.size(); i++)
            {
                // For example, inserting at 3 with [1,3,5] selected gives [1,4,6], so the same
                // data stays selected.
                if (selected_rows.get(i) >= row) selected_rows.set(i, selected_rows.get(i)+1);
            }
            if (selected_row >= row) selected_row++;
            return true;
        }
        return false;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean RowDelete(int row)
    {
        if ((row > -1) && (row < this.getRowCount()))
        {
            // An out-of-range row is ignored without a repaint; the result is true either way.
            DataDelete(row);
            GridRepaint();
        }
        return true;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean RowInsert(int row, String[] value)
    {
        // The same clamping and length check as DataInsert, so DataInsert's own checks always pass
        // here.
        if (row <=-1) row=0;
        if (row >=getRowCount()) row=getRowCount();
        //Aggiungo il controllo del numero di colonne
        if (getColCount() == value.length)
        {
            DataInsert(row,value);
            GridRepaint();
            return true;
        }
        return false;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean RowAppend(String[] value)
    {
        // Inserting at getRowCount places the row after the last one.
        return RowInsert(getRowCount(),value);
    }
    //------------------------------------------------------------------------------------------------------------
    private boolean DataClear()  
	{
        // Clearing the data also clears the selection, so no stale position is left pointing at a
        // missing row.
        data.clear();
        //Cancello la selezione
        selected_rows.clear();
        selected_row=-1;
        return true;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean RowsDelete() 
	{
        // Clears the data and selection and repaints the now empty list; the grid stays created, so
        // rows appended afterwards show.
        DataClear(); GridRepaint(); return true;
    }
    //------------------------------------------------------------------------------------------------------------
    public void GridClear()
    {
        // The repaint runs first, while the flag still allows it. Afterward the columns can be
        // changed and GridCreate called again; data and selection are kept.
        GridRepaint();
        grid_created=false;
    }
    //------------------------------------------------------------------------------------------------------------
    public void ScrollBottom()
    {
        if (grid_created)
        {
            // Jumps to the last row. Nothing happens before GridCreate.
            row_layout.setSelection(row_layout.getCount()-1);
        }
    }
    //------------------------------------------------------------------------------------------------------------
    public void ScrollTop()
    {
        if (grid_created)
        {
            // Jumps back to the first row once the list exists.
            row_layout.setSelection(0);
        }
    }
    //------------------------------------------------------------------------------------------------------------
    public void ScrollTo(int position)
    {
        if (grid_created)
        {
            // The position goes straight to ListView.setSelection.
            row_layout.setSelection(position);
        }
    }

    //------------------------------------------------------------------------------------------------------------
    //Funzioni di utility per la gestione degli eventi
    public void setOnSelectListener(xnListenerOnClick listener) 
	{
        // Called after an allowed tap on a cell in single-select mode, by which time the selected
        // row and column are already set.
        OnClickListener=listener;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setOnSelectLongListener(xnListenerOnClick listener) 
	{
        OnClickLongListener=listener;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setOnSelectHeaderListener(xnListenerOnClick listener) 
	{
        // Called on a header tap; getHeaderClicked gives the column.
        OnClickHeaderListener=listener;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setOnSelectHeaderLongListener(xnListenerOnClick listener) {
        OnClickHeaderLongListener=listener;
    }

    //------------------------------------------------------------------------------------------------------------
    //Proprietà utilizzate dal progetto
    public Bitmap getCheckIcon() 
	{
        return check_icon;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setCheckIcon(Bitmap check_icon) 
	{
        // CellSetProps reads this on every repaint, so GridRepaint shows a new icon in already
        // visible check cells.
        this.check_icon = check_icon;
    }
    //------------------------------------------------------------------------------------------------------------
    public String getCheckValue() 
	{
        return check_value;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setCheckValue(String check_value) 
	{
        // CellSetProps reads this on every repaint, so a new value shows after GridRepaint.
        this.check_value = check_value;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getRowHeight() 
	{
        return row_height;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowHeight(int row_height) 
	{
        // Used only when row controls are built, so already built rows keep their height.
        this.row_height = row_height;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getRowOddColor() 
	{
        return row_odd_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowOddColor(int row_odd_color) 
	{
        // Row colors are read in every getView, so GridRepaint applies a change at once.
        this.row_odd_color = row_odd_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getRowEvenColor() 
	{
        return row_even_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowEvenColor(int row_even_color) 
	{
        this.row_even_color = row_even_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public Float getRowTextSize() 
	{
        return row_text_size;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowTextSize(Float row_text_size) 
	{
        // Read in every getView, but a column's own text size still takes precedence.
        this.row_text_size = row_text_size;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getRowTextColor() 
	{
        return row_text_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowTextColor(int row_text_color) 
	{
        this.row_text_color = row_text_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public Typeface getRowTypeface() 
	{
        return row_typeface;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setRowTypeface(Typeface row_typeface) 
	{
        this.row_typeface = row_typeface;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getHeaderHeight() 
	{
        return header_height;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setHeaderHeight(int header_height) 
	{
        // Read only by HeaderCreate, so a change needs GridCreate to show.
        this.header_height = header_height;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getHeaderColor() 
	{
        return header_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setHeaderColor(int header_color) 
	{
        // Applied to the header layout in LayoutsCreate, so a change needs GridCreate to show.
        this.header_color = header_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public Float getHeaderTextSize() 
	{
        return header_text_size;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setHeaderTextSize(Float header_text_size) 
	{
        // Read only when header controls are built in HeaderCreate.
        this.header_text_size = header_text_size;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getHeaderTextColor() 
	{
        return header_text_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setHeaderTextColor(int header_text_color) 
	{
        this.header_text_color = header_text_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public Typeface getHeaderTypeface() 
	{
        return header_typeface;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setHeaderTypeface(Typeface header_typeface) 
	{
        this.header_typeface = header_typeface;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getSelectedOddColor() 
	{
        return selected_odd_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setSelectedOddColor(int selected_odd_color) 
	{
        // Read in every getView through ColorSelected, so a repaint applies it.
        this.selected_odd_color = selected_odd_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getSelectedEvenColor() 
	{
        return selected_even_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setSelectedEvenColor(int selected_even_color) 
	{
        this.selected_even_color = selected_even_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public float getScrollWidth()
    {
        return scroll_width;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setScrollWidth(float scroll_width) 
	{
        this.scroll_width = scroll_width;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getScrollColor() 
	{
        return scroll_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setScrollColor(int scroll_color) 
	{
        this.scroll_color = scroll_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getGridWidth() 
	{
        return grid_width;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setGridWidth(int grid_border_width) 
	{
        // Given to controls when they are built, so only later GridCreate calls and new rows use
        // the new width.
        this.grid_width= grid_border_width;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getGridColor() 
	{
        return grid_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setGridColor(int grid_border_color) 
	{
        this.grid_color = grid_border_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public int getTransparentColor() 
	{
        return transparent_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setTransparentColor(int transparent_color) 
	{
        this.transparent_color = transparent_color;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean isMultiselect() 
	{
        return multiselect;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setMultiselect(boolean multiselect) 
	{
        // The current selection is kept; the next tap applies the new mode's rules.
        this.multiselect =  multiselect;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean isFastScroll() 
	{
        return fast_scroll;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setFastScroll(boolean fast_scroll) 
	{
        // Read only in LayoutsCreate, so it must be set before GridCreate.
        this.fast_scroll = fast_scroll;
    }
    //------------------------------------------------------------------------------------------------------------
    public boolean isPixelFix() 
	{
        return pixel_fix;
    }
    //------------------------------------------------------------------------------------------------------------
    public void setPixelFix(boolean pixel_fix) 
	{
        // Passed to controls and row layouts as they are built.
        this.pixel_fix = pixel_fix;
    }

    //------------------------------------------------------------------------------------------------------------
    //Dati di utility per l'adapter
    long AdapterMin=1000000;
    long AdapterMax=0;
    long AdapterAvg=0;
    long AdapterSum=0;
    long AdapterCount=0;
    public long getAdapterMin()
    {
        return AdapterMin;
    }
    public long getAdapterMax()
    {
        return AdapterMax;
    }
    public float getAdapterAvg()
    {
        // Zero before any getView call avoids dividing by zero. For example, a sum of 45 ms over 9
        // calls gives 5.0.
        if (AdapterCount==0)
            return 0;
        else
            return (float)AdapterSum/AdapterCount;
    }
    public long getAdapterSum()
    {
        // The total milliseconds spent in getView since the grid was made.
        return AdapterSum;
    }
    public long getAdapterCount()
    {
        return AdapterCount;
    }

    //------------------------------------------------------------------------------------------------------------
}
