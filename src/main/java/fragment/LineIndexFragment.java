/*
 * Lists first lines of verses grouped under letter headers, read from the Firebase Realtime
 * Database path "indexDev", or "indexRo" while the switch is checked. onViewCreated requests
 * "indexDev", and each switch change calls GetIndexList with the matching path. GetIndexList swaps
 * the stored reference and its persistent listener, then a one-shot read flattens the snapshot
 * into one list of header strings and IndexGtSt rows. ShowDataDetail puts a new PersonAdapter over
 * that list on the UI thread, and tapping a row opens VersesDetailActivity with that row's verse
 * value.
 */
package fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import gettersetter.IndexGtSt;

import java.util.ArrayList;

import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;
import org.tallebex.bhavanibharati.VersesDetailActivity;

import utils.Typefaces;

/**
 * GetIndexList and onDestroyView share mFirebaseDatabase and valueEventListener, which hold the
 * latest path and the listener registered on it.
 */
public class  LineIndexFragment extends Fragment {
    ListView indexlist;
    ArrayList<String> list;
    ProgressBar pb;
    View view;
    WebView webView;
    SwitchCompat romanswitch;
    private SearchView mSearchView;


    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.indexfragment,container,false);
        indexlist=view.findViewById(R.id.indexlist);
        pb = view.findViewById(R.id.progressBar1);
        romanswitch = view.findViewById(R.id.romanswitch);
        // The switch only chooses the path. Each change starts a full new fetch, and the list is
        // replaced when that result arrives.
        romanswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try{
                        GetIndexList("indexRo");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    try{
                        GetIndexList("indexDev");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            // The first load uses "indexDev", the same path the switch's unchecked branch
            // requests.
            GetIndexList("indexDev");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Only the listener from the latest GetIndexList call is removed here; each earlier
            // one was removed when the next path was requested.
            mFirebaseDatabase.removeEventListener(valueEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ValueEventListener valueEventListener ;

    /**
     * Both callbacks are empty, so the listener's only effect is to keep the current reference
     * subscribed until it is removed.
     */
    private void InitListener() {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

    }

    public void GetIndexList(final String path){

        if (path != null && !path.equals("") && !path.isEmpty()  ) {
            // Only null and empty paths return here. A string always contains itself, so for any
            // other path the inner test lets the call go on.
            if (!path.contains(path)) {
                return;
            }
        }
        else {
            return;
        }

        try {

            // The bar stays visible until a one-shot callback hides it. An empty result also hides
            // it but keeps the old list on screen.
            pb.setVisibility(View.VISIBLE);
            mFirebaseInstance = FirebaseDatabase.getInstance();
            // The listener of the previous fetch is removed before the next one is added.
            if (mFirebaseDatabase != null) {
                mFirebaseDatabase.removeEventListener(valueEventListener);
            }

            // The new reference is assigned only after the removal. Removing through the new
            // reference would leave the old path's listener attached.
            mFirebaseDatabase = mFirebaseInstance.getReference(path);



            // keepSynced is not undone for the old path, so after switching back and forth both
            // paths stay marked for syncing.
            mFirebaseDatabase.keepSynced(true);
            try {
                InitListener();
                mFirebaseDatabase.addValueEventListener(valueEventListener);
            }catch (Exception e){e.printStackTrace();}





        }
        catch (Exception e){
            e.printStackTrace();
        }



            // Letter headers (String) and their index lines (IndexGtSt) share one list
            final ArrayList<Object> indexItems = new ArrayList<>();
            // indexItems is a new list on each call, so two reads in flight never share items, and
            // whichever finishes last sets the adapter.
            mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try{

                        // Example: children {letter:"a", index:{0:{line:"x", verse:"3"}}} and
                        // {letter:"b"} give ["a", row(x, 3), "b"]. Each header comes just before
                        // its rows, in the snapshot's child order.
                        for (DataSnapshot letter : dataSnapshot.getChildren()) {
                            // A child with no letter value makes getValue() null and throws, so
                            // the outer catch drops the whole list and hides the bar.
                            indexItems.add(letter.child("letter").getValue().toString());


                            if (letter.hasChild("index") && letter.child("index").getValue() != null && !letter.child("index").getValue().toString().equals("")) {
                                for (DataSnapshot entry : letter.child("index").getChildren()) {
                                    IndexGtSt indexLine=new IndexGtSt();
                                    // A missing or empty line or verse leaves that setter
                                    // uncalled, but the row is still added to the list.
                                    if (entry.hasChild("line") && entry.child("line").getValue() != null && !entry.child("line").getValue().toString().equals("")) {
                                        indexLine.setLine(entry.child("line").getValue().toString());
                                    }
                                    if (entry.hasChild("verse") && entry.child("verse").getValue() != null && !entry.child("verse").getValue().toString().equals("")) {
                                        indexLine.setVerse(entry.child("verse").getValue().toString());
                                    }
                                    indexItems.add(indexLine);


                                }
                            }
                        }

                        try{
                            if(indexItems!=null && !indexItems.isEmpty()) {
                                pb.setVisibility(View.INVISIBLE);
                                ShowDataDetail(indexItems);


                            }
                            else {
                                // With no children, only the bar is hidden and the adapter from
                                // the previous fetch stays in place.
                                pb.setVisibility(View.INVISIBLE);

                            }
                        } catch (Exception e){e.printStackTrace();}

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        pb.setVisibility(View.INVISIBLE);

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    try {
                        pb.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });




    }

    PersonAdapter adapter;
    /**
     * Runs on the UI thread and builds a new adapter for each result instead of changing the old
     * adapter's data.
     */
    public void ShowDataDetail(final ArrayList<Object> indexlistarray){
        MainActivityBottom.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter = new PersonAdapter(MainActivityBottom.activity, indexlistarray);
                    indexlist.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });}



    /**
     * IndexGtSt items become clickable line rows (TYPE_LINE). Every other item is treated as a
     * String header and is disabled through isEnabled.
     */
    public class PersonAdapter extends BaseAdapter {
        private static final int TYPE_LINE = 0;
        private static final int TYPE_DIVIDER = 1;
        private ArrayList<Object> items;
        private LayoutInflater inflater;
        /**
         * Only the listener from onStateChangedListener changes it, with -1 meaning no box is
         * checked; getView does not read it.
         */
        private int selectedPosition = 1;
        public PersonAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Only IndexGtSt objects count as lines; any other item, such as a letter string, is
            // drawn as a header.
            if(getItem(position) instanceof IndexGtSt )
                return TYPE_LINE;

            return TYPE_DIVIDER;
        }

        /**
         * Must equal the number of values getItemViewType can return, so ListView only hands
         * getView a recycled view of the same type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Header rows are disabled, so they take no taps and get no selection highlight.
         */
        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == TYPE_LINE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            int type = getItemViewType(position);

            // Layouts are inflated only for new views. Because the two types are kept apart, a
            // recycled view already has the layout for this row's type.
            if(view == null) {
                switch (type) {
                    case TYPE_LINE:
                        view = inflater.inflate(R.layout.itemlist_index, parent, false);
                        break;
                    case TYPE_DIVIDER:
                        view = inflater.inflate(R.layout.headerview, parent, false);
                        break;
                }
            }

            switch (type) {
                case TYPE_LINE:

                    IndexGtSt indexLine = (IndexGtSt) getItem(position);
                    TextView indexword = view.findViewById(R.id.indexword);

                    try{
                        // The lookup only gates the call, and the same typeface is fetched again
                        // to set it. On an exception the default typeface stays.
                        Typeface tf_res = Typefaces.get(MainActivityBottom.activity,"Sanskrit_2003");
                        if(tf_res != null){
                            indexword.setTypeface(Typefaces.get(MainActivityBottom.activity,"Sanskrit_2003"));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        indexword.setText(indexLine.getLine());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The listener goes on the TextView, not the list row, and is set again on
                    // every getView, so a recycled view opens the verse of its current position.
                    indexword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{

                                // The row is looked up again by position when tapped, from the
                                // same items list the adapter holds.
                                IndexGtSt indexLine = (IndexGtSt) getItem(position);
                                Intent intent = new Intent(MainActivityBottom.activity, VersesDetailActivity.class);
                                intent.putExtra("u", indexLine.getVerse());
                                MainActivityBottom.activity.startActivity(intent);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                    break;

                case TYPE_DIVIDER:
                    // The cast holds for lists built by GetIndexList, where every item that is not
                    // an IndexGtSt is a letter string.
                    String headerText = (String) getItem(position);
                    TextView header = view.findViewById(R.id.header);
                    header.setText(headerText);
                    break;
            }
            return view;
        }

        /**
         * Returns a listener that stores this position when the box ends up checked and -1 when it
         * ends up unchecked, then asks the list to redraw every visible row.
         */
        private View.OnClickListener onStateChangedListener(final CheckBox  checkBox, final int position) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (checkBox.isChecked()) {
                            selectedPosition = position;
                        } else {
                            selectedPosition = -1;
                        }
                        notifyDataSetChanged();
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            };}
    }
}
