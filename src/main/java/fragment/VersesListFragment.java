/*
 * Loads verse records from the Firebase Realtime Database location "verses" and lists them in a
 * vertical RecyclerView, one text field per row. onCreateView inflates the layout and finds the
 * views, then onViewCreated calls GetVerseData, which marks the location synced, attaches a
 * persistent no-op listener, and makes a one-shot read. That read turns each child into a
 * VersesDetailGtSt and passes the list to ShowDataDetail, which installs the adapter. Each row's
 * text is chosen by the static MainActivityBottom.whatshow, and tapping a row pauses the host's
 * audio and opens VersesDetailActivity. onDestroyView detaches the persistent listener.
 */
package fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import gettersetter.VersesDetailGtSt;

import java.util.ArrayList;
import java.util.List;

import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;
import org.tallebex.bhavanibharati.VersesDetailActivity;

import utils.Typefaces;

public class VersesListFragment extends Fragment {

    View view;
    RecyclerView versesRecycler;
    RecyclerViewAdapterHor rcAdapter;
    TextView subheader;
    ProgressBar pb;
    /**
     * Created by InitListener and attached in GetVerseData, then removed in onDestroyView; it
     * stays null if GetVerseData returned early.
     */
    ValueEventListener valueEventListener;

    private FirebaseDatabase mFirebaseInstance;
    /**
     * Set only in GetVerseData and used again by onDestroyView; if GetVerseData never assigned it,
     * the removal call there throws and the surrounding catch only prints it.
     */
    private DatabaseReference mFirebaseDatabase;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.verses_list, container, false);
        pb = view.findViewById(R.id.progressbar);
        versesRecycler = view.findViewById(R.id.contactrecycler);
        subheader = view.findViewById(R.id.subheader);

        try {
            // The HelveticaNeue Light typeface serves only as a non-null test; the subheader
            // actually gets DancingScript-Regular, and both lookups go through the static
            // MainActivityBottom.activity rather than getActivity().
            Typeface custom_font = Typefaces.get(MainActivityBottom.activity, "HelveticaNeue Light");
            if (custom_font != null) {
                subheader.setTypeface(Typefaces.get(MainActivityBottom.activity, "DancingScript-Regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            versesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The load starts here rather than in onCreateView because GetVerseData touches pb,
            // which exists only after the view is inflated.
            GetVerseData("verses");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            mFirebaseDatabase.removeEventListener(valueEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GetVerseData(String path) {
        // The path must be non-empty and contain "verses": "verses" or "verses/12" continue, while
        // "songs" returns before the progress bar is shown or any listener is attached.
        if (path == null || path.equals("") || path.isEmpty() || !path.contains("verses")) {
            return;
        }
        try {
            // The bar is hidden again in every outcome of the one-shot listener below: data found,
            // no children, a parse exception, or cancellation.
            pb.setVisibility(View.VISIBLE);
            mFirebaseInstance = FirebaseDatabase.getInstance();
            mFirebaseDatabase = mFirebaseInstance.getReference(path);
            // keepSynced(true) plus the attached no-op listener below keep this location cached
            // and current locally, so the one-shot read can be answered from that copy. The
            // listener stays until onDestroyView removes it.
            mFirebaseDatabase.keepSynced(true);
            try {
                InitListener();
                mFirebaseDatabase.addValueEventListener(valueEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This listener fires once and is then dropped, so later changes under the path do not
        // rebuild the list; the persistent listener attached above ignores its callbacks.
        mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    ArrayList<VersesDetailGtSt> verses = new ArrayList<>();
                    // Each direct child of the location becomes one VersesDetailGtSt, added in the
                    // order getChildren yields them.
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        VersesDetailGtSt verse = new VersesDetailGtSt();
                        // audio, audio_fileName, bn, en and hi are required: if any child lacks
                        // one, getValue() returns null and toString() throws. The catch below then
                        // abandons the whole list, not just that record.
                        verse.setAudio(data.child("audio").getValue().toString());
                        verse.setAudio_fileName(data.child("audio_fileName").getValue().toString());
                        verse.setBn(data.child("bn").getValue().toString());
                        verse.setEn(data.child("en").getValue().toString());
                        verse.setHi(data.child("hi").getValue().toString());
                        // Optional fields are copied only when present, non-null and not an empty
                        // string; otherwise the setter is skipped for that record.
                        if (data.hasChild("mr") && data.child("mr").getValue() != null && !data.child("mr").getValue().toString().equals("")) {
                            verse.setMr(data.child("mr").getValue().toString());
                        }
                        if (data.hasChild("nxt") && data.child("nxt").getValue() != null && !data.child("nxt").getValue().toString().equals("")) {
                            verse.setNxt(data.child("nxt").getValue().toString());
                        }
                        if (data.hasChild("sa") && data.child("sa").getValue() != null && !data.child("sa").getValue().toString().equals("")) {
                            verse.setSa(data.child("sa").getValue().toString());
                        }
                        if (data.hasChild("saDev") && data.child("saDev").getValue() != null && !data.child("saDev").getValue().toString().equals("")) {
                            verse.setSadev(data.child("saDev").getValue().toString());
                        }
                        if (data.hasChild("saRo") && data.child("saRo").getValue() != null && !data.child("saRo").getValue().toString().equals("")) {
                            verse.setSaro(data.child("saRo").getValue().toString());
                        }
                        if (data.hasChild("transliteration") && data.child("transliteration").getValue() != null && !data.child("transliteration").getValue().toString().equals("")) {
                            verse.setTransliteration(data.child("transliteration").getValue().toString());
                        }
                        if (data.hasChild("u") && data.child("u").getValue() != null && !data.child("u").getValue().toString().equals("")) {
                            verse.setU(data.child("u").getValue().toString());
                        }
                        if (data.hasChild("ta") && data.child("ta").getValue() != null && !data.child("ta").getValue().toString().equals("")) {
                            verse.setTa(data.child("ta").getValue().toString());
                        }
                        if (data.hasChild("gu") && data.child("gu").getValue() != null && !data.child("gu").getValue().toString().equals("")) {
                            verse.setGu(data.child("gu").getValue().toString());
                        }
                        if (data.hasChild("or") && data.child("or").getValue() != null && !data.child("or").getValue().toString().equals("")) {
                            verse.setOr(data.child("or").getValue().toString());
                        }
                        if (data.hasChild("kn") && data.child("kn").getValue() != null && !data.child("kn").getValue().toString().equals("")) {
                            verse.setKn(data.child("kn").getValue().toString());
                        }
                        verses.add(verse);
                    }
                    try {
                        // With no children, only the progress bar is hidden and no adapter is
                        // installed, so the list stays blank.
                        if (!verses.isEmpty()) {
                            pb.setVisibility(View.INVISIBLE);
                            ShowDataDetail(verses);
                        } else {
                            pb.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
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

    public void ShowDataDetail(final ArrayList<VersesDetailGtSt> verses) {
        // If the fragment is detached, getActivity() returns null and this call throws outside the
        // Runnable's try, so the exception reaches the catch around ShowDataDetail in the caller.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fresh adapter replaces any earlier one on each call, and it is kept in
                    // rcAdapter so Refreshdata can rebind the same list later.
                    rcAdapter = new RecyclerViewAdapterHor(getActivity(), verses);
                    versesRecycler.setAdapter(rcAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // No-op listener that keeps the synced reference attached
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

    /**
     * The whole-row click handler is empty; taps are handled by the CardView click listener set in
     * onBindViewHolder.
     */
    public class RecyclerViewHoldershor extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtversanskrit;
        CardView click;

        public RecyclerViewHoldershor(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txtversanskrit = itemView.findViewById(R.id.txtversanskrit);
            click = itemView.findViewById(R.id.clickcard);
            try {
                // The same typeface name is looked up twice, once as a null check and once to
                // apply it, for the verse text of every row.
                Typeface custom_font = Typefaces.get(getActivity(), "Sanskrit_2003");
                if (custom_font != null) {
                    txtversanskrit.setTypeface(Typefaces.get(getActivity(), "Sanskrit_2003"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
        }
    }

    public class RecyclerViewAdapterHor extends RecyclerView.Adapter<RecyclerViewHoldershor> {
        private Context context;
        private List<VersesDetailGtSt> itemList;

        public RecyclerViewAdapterHor(Context context, List<VersesDetailGtSt> itemList) {
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public RecyclerViewHoldershor onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the layout parameters declared on the row's root view are not
            // applied when it is inflated.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.verselist_row, null);
            return new RecyclerViewHoldershor(layoutView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHoldershor holder, final int position) {
            VersesDetailGtSt verse = itemList.get(position);
            // whatshow must be non-null, because equals is called on it. At most one branch
            // matches, and each appends getU() to the chosen text, so "en" with en "Text" and u
            // "7" shows "Text7". If no branch matches, the holder keeps whatever text it had when
            // it was last bound.
            if (MainActivityBottom.whatshow.equals("sa")) {
                holder.txtversanskrit.setText(verse.getSa() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("transliteration")) {
                holder.txtversanskrit.setText(verse.getTransliteration() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("saDev")) {
                holder.txtversanskrit.setText(verse.getSadev() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("saRo")) {
                holder.txtversanskrit.setText(verse.getSaro() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("hi")) {
                holder.txtversanskrit.setText(verse.getHi() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("mr")) {
                holder.txtversanskrit.setText(verse.getMr() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("bn")) {
                holder.txtversanskrit.setText(verse.getBn() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("en")) {
                holder.txtversanskrit.setText(verse.getEn() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("ta")) {
                holder.txtversanskrit.setText(verse.getTa() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("gu")) {
                holder.txtversanskrit.setText(verse.getGu() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("or")) {
                holder.txtversanskrit.setText(verse.getOr() + verse.getU());
            }
            if (MainActivityBottom.whatshow.equals("kn")) {
                holder.txtversanskrit.setText(verse.getKn() + verse.getU());
            }
            // The pause and the navigation sit in separate try blocks so that a host that is not
            // MainActivityBottom, where the cast throws, still opens the detail screen.
            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((MainActivityBottom) getActivity()).pausesaudio();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The position captured at bind time selects the verse, so the item opened
                        // is the one this holder was bound to.
                        VersesDetailGtSt sVerse = itemList.get(position);
                        Intent detailverse = new Intent(context, VersesDetailActivity.class);
                        // Only the verse's "u" value is passed, so the detail screen has just that
                        // value to go on.
                        detailverse.putExtra("u", sVerse.getU());
                        context.startActivity(detailverse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list given to the constructor, which nothing in this
            // adapter changes.
            return this.itemList.size();
        }
    }

    /**
     * Rebinding re-reads MainActivityBottom.whatshow, so rows show the current language selection.
     * rcAdapter is null until ShowDataDetail has run, so calling this earlier throws.
     */
    public void Refreshdata() {
        rcAdapter.notifyDataSetChanged();
    }

}
