/*
 * Shows the home screen: a fixed summary in a TextView and an HTML introduction read from the
 * Firebase Realtime Database path "introduction" into a WebView. onCreateView inflates the layout,
 * sets up the WebView and starts GetVerseData. GetVerseData shows the progress bar, subscribes a
 * persistent empty listener to the reference and adds a one-shot listener whose value goes to
 * ShowData. ShowData takes the body out of the fetched HTML, fills in its colour placeholders,
 * wraps it with font and image CSS and loads it into the WebView on the UI thread. The reference
 * GetVerseData stores is shared with onDestroyView, which detaches the persistent listener.
 */
package fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;

import utils.Typefaces;

/**
 * The view fields are assigned in onCreateView, and GetVerseData and ShowData both read pb and
 * webView, so neither may run before that method has finished its lookups.
 */
public class  HomeFragment extends Fragment {
    TextView txtheading;
    TextView txtdesc;
    WebView webView;
    ProgressBar pb;
    View view;
    /**
     * Holds the reference to the fetched path. It stays null until GetVerseData gets past its path
     * check, and onDestroyView reads it again to detach the persistent listener.
     */
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    String desc="Bhavānī Bhāratī\n" +
                "\n" +
                "The Goddess Supreme.\n" +
                "\n" +
                "The Mother, Immutable.\n" +
                "\n" +
                "Ancient, splendorous, powerful, terrific and terrifying.\n" +
                "\n" +
                "She, who protects and destroys, is Bhavānī Bhāratī\n" +
                "\n" +
                "And captured in verse, in essence, in formless form, is a poem written by Sri Aurobindo. His only poem in Sanskrit, written somewhere between 1904 -1908, it has 99 verses in three different metres of eleven-syllabled triṣṭubh group, an apt choice for emoting heroism, power, anger, war. Soon after having been written and yet to be titled, it was unfortunately confiscated by the Calcutta Police. Decades passed on and in 1985, the Sri Aurobindo Ashram recovered and published it for the first time, giving it the appropriate title - Bhavānī Bhāratī.\n" +
                "\n" +
                "One doesn’t necessarily have to step backwards to a century ago in order to trace the source of inspiration, the mood of the moment, for, it is as much valid today, as it was yesterday. The country we call India, Bharata, Hindustan, is as yet to relieve herself of all bonds and chains that shackle her. Oppressors come and go, changing face and hue. In the meanwhile, the country stands her ground, at times buckling ever so slightly, at others, lashing back with fury and fire. For many of her children, the chain of events is incomprehensible... why does such misery and anguish take over the soil, wrenching from her the loud cry of pain? Just when all looks irretrievable, lost under the dark billowing clouds, they see a single ray of intense light, piercing through its angry cover of endless night, shattering the cloud into fragments galore. How? Where did the new force sweep down from? What is the source of powerful śakti , this unceasing strength?\n" +
                "\n" +
                "Bewildering is the eternal play of Gods. Perplexing are Their ways.\n" +
                "\n" +
                "In Bhavānī Bhāratī we are led to witness a familiar scene. The poem opens with the Indian, slumbering and content, while Titanic forces gouge the earth under his feet. He is no better than his brothers, all oblivious to the plunder of the Motherland. Embracing his world full of pleasures he is unable to hear her cry for help. At such a moment, incapable of holding back any longer. Kālī makes Herself visible, fierce and dreadful form, leaving the earth trembling with Her thundering call.\n" +
                "\n" +
                "She scorns the men who today lie at her feet as impotent versions of the brave ancient warriors that worshipped the Mother, laying down their lives, sacrificing their blood to save and protect Her. Where have they gone? Who are these who stand here now? Can they not see with their own eyes, what is clear to all? Are they not moved by the plight of the Mother who stands reduced to such a pitiable countenance, starved and thirsting? Do they not realize, “Wheresoever are great heroes and leaders engaged in continual self-sacrifice for the good of their race, towards those nations does Kālīgrow gracious...?” Instead, compelled by the inertia that languishes upon Her breast, She announces Her arrival not with drums of victory but with earthquakes and famine and be-seeches the spirit of the ancient Bharatas... “Arise, arise, O sleeping Lions” Enthused, awake, raring to go, our Indian shakes off his peaceful ignorance and off he goes into the blood stenched night to search for his compatriots but finds only corpses, lying in the shadows. The only one standing upright is the Titan, “oppressing with one foot the invincible Himalaya, with the other the plains of Andhra and pauṇḍra..”\n" +
                "\n" +
                "Enraged at the sight of such wicked and ruthless plunder, un-able to stand quitely while the demon rapes the Indian soul, aroused by the passionate cry of the Mother, stray voices combine into the bellow of awakened armies and declare, “Deathto the Villain.”\n" +
                "\n" +
                "Kālī surges forth with Her might and strength, with the indomitable courage that suffuses the children who rush before and after Her, and even as all three worlds are soaked in the red-red hues of righteous war, the Titan, arrogant and defiant roars into the caverns of darkness that encase him, “Who is there in the world who is equal to me?”\n" +
                "\n" +
                "But the golden Light is eternal. And slowly but surely it inches its way into the blackness of evil, tearing it asunder into specks of non-existent greys. Enters the pristine beauty of Bhavānī, dispelling the ugliness with Her soft, impeccable radiance. All shines with Her Grace. All is resplendent of Her beauty. And the Indian thinks, but what of the garlanded One, who had him from his thoughtless slumber with Her terrifying yell and jangling of skulls? There in the shadows of the fair Bhavānī he glimpses the form of the dancing Kālī, victorious and jubilant. The confusion disperses. Kālī, Bhavānī, Caṇḍī,\n" +
                "\n" +
                "Annapūrṇā, Rādhā... the Mother in all Her forms, like the numberless rays of sunshine, evoke godly praise and earthly salutations. “Thou art the supreme Goddess, thou the Mother of creatures; who else has power? Mastery, supremacy and blemishless lustre are gifts from thee, Opulent one; thou givest these, smitest also when thou art angered.”\n" +
                "\n" +
                "The days of glory return to the ancient Aryan land, the land of Bharatas. the land whose gates stand protected by the Goddess Herself. The eternal rule of dharma, righteousness, comes to the fore once again. The flames send sparks into the heavens above... flames cast by the chanting of the Veda, the thriving of knowledge, the sparks of wisdom. Wealth, splendor, law and devotion once again don the Indian robe, Together the children approach the Goddess and with gratitude and reverence, beseech Her once again for eternal protection... “Be gracious, noble goddess; dwell long in the hearts of the Indian people!”... “Abide forever gracious in and, O Mighty One, for the good of the world.”\n" +
                "\n" +
                "Moments of ignorance and inertia are known to all nations, the world over. India is no different. But to give in silently to tamas, to submit without a fight, is not the Indian way. A nation according to Sri Aurobindo, “is not a piece of earth, nor a figure of speech, nor a fiction of the mind. It is a Mighty Shakti, composed of the Shaktis of all the millions that make up the nation.”\n" +
                "\n" +
                "Patriotism bereft of strength and vigour to act is only sentiment. Powerful but insufficient. If coupled with the force of the shakti, with the undiminished resolution to rise, surge forth, making an offering of one’s life at the feet of the Mother of the nation, the same passion multiplies a thousand-fold. It achieves that which it has set out to conquer, creates that which seeks expression, releases that which finds itself suffocating.\n" +
                "\n" +
                "Perhaps unknown to us, there is a love that assails all beings towards the soil that gives them birth. This love lies latent for most part, but when pushed to an extreme, it wrenches itself from under the layers and manifests in the form of Bhavānī, in the action of Kālī. The day will be glorious indeed when the children of this country, the people of India, feel at every moment, alive to the force of this Love ... sense its beating in their own hearts, in the hearts of others ... and flow along with it as it courses through the blood of the soil.\n" +
                "\n" +
                "Bhavānī Bhāratī is a prayer, which reverberates beneath this soil, forever invoking the Shakti, the Mother of the nation, the nation itself.";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.home_fragment,container,false);
        txtheading=view.findViewById(R.id.txtheading);
        txtdesc=view.findViewById(R.id.txtdesc);
        webView = view.findViewById(R.id.txtdescript);
        pb = view.findViewById(R.id.progressBar1);

        // With these settings, scripts inside the fetched HTML may run in the page and may use DOM
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalFadingEdgeEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(true);
        // The white background matches the ffffff that ShowData writes into the bg_color
        // placeholder, so the page and the view around it share one colour.
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Text without its own size falls back to 15, the same value that ShowData's p rule sets
        // for paragraphs.
        webView.getSettings().setDefaultFontSize(15);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This call comes after the earlier setAppCacheEnabled(true), so it is the one that stands
        // and the app cache ends up off; LOAD_NO_CACHE also keeps the WebView from reading its
        // HTTP cache.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            try {
            // The first lookup only gates the call. When it gives a non-null typeface, txtdesc
            // gets a different one from a second lookup, and any exception is logged with the
            // default typeface left in place.
            Typeface tf_res = Typefaces.get(MainActivityBottom.activity, "HelveticaNeue Light");
            if (tf_res != null) {
                txtdesc.setTypeface(Typefaces.get(MainActivityBottom.activity, "DancingScript-Bold"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


              try {
                  // Starts an asynchronous fetch. The WebView is filled later by the one-shot
                  // listener, after onCreateView has already returned the view.
                  GetVerseData("introduction");
              }catch (Exception e){
                  e.printStackTrace();
              }

        try {
            // The summary above the WebView is fixed text set here, not a value read from the
            // database.
            txtdesc.setText("Bhavani Bharati is Sri Aurobindo's only poem in Sanskrit, written between 1904 and 1908. " +
                    "It has 99 verses mostly in the \"Upajati\" metre which is an apt choice for emoting heroism, power, anger, war. " +
                    "Confiscated by the Calcutta Police, this piece was rediscovered in 1985. " +
                    "The poem depicts the victory of the Shakti, the Mother of the nation, over Ignorance and Evil.");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Only the persistent listener needs removing, since the one-shot listener ends after its
        // first callback. If GetVerseData returned before making a reference, mFirebaseDatabase is
        // null, the call throws, and the catch only logs it.
        super.onDestroyView();
        try {
            mFirebaseDatabase.removeEventListener(valueEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * InitListener assigns a fresh instance on each call, and this same instance is the one
     * onDestroyView removes.
     */
    ValueEventListener valueEventListener ;

    /**
     * Both callbacks of this listener are empty. Once it is added, its only effect is to keep the
     * reference subscribed until onDestroyView removes it.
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

    /**
     * Returns with no request when path is null or empty, or does not contain "introduction".
     * Needs pb and webView, so it must be called after onCreateView has set them.
     */
    public void GetVerseData(final String path){

        // Only "introduction", or a path that contains it such as "introduction/en", gets past
        // this check. Null and "" return before the progress bar is shown or any reference is
        // made.
        if (path != null && !path.equals("") && !path.isEmpty()  ) {
            if (!path.contains("introduction")) {
                return;
            }
        }
        else {
            return;
        }

        try {

            // The bar stays visible until one of the one-shot listener's callbacks hides it.
            pb.setVisibility(View.VISIBLE);
            // getInstance returns the shared database of the default app; getReference only builds
            // a location and does no network work.
            mFirebaseInstance = FirebaseDatabase.getInstance();

            mFirebaseDatabase = mFirebaseInstance.getReference(path);



            // keepSynced(true) keeps the local copy of this path current while the app runs, so
            // later reads can be served from it.
            mFirebaseDatabase.keepSynced(true);
            try {
                // InitListener has to run first, so that the field holds the very instance
                // registered here and later removed in onDestroyView.
                InitListener();
                mFirebaseDatabase.addValueEventListener(valueEventListener);
            }catch (Exception e){e.printStackTrace();}





        }
        catch (Exception e){
            e.printStackTrace();
        }



            // This listener fires once with the current value and then detaches. It is the one
            // that carries the HTML on to ShowData.
            mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try{

                        // If the path holds no value, getValue() is null, toString throws, and the
                        // outer catch hides the progress bar. For a non-string value, toString
                        // gives map or number text, and ShowData's body match then fails.
                        String html = dataSnapshot.getValue().toString();

                        try{
                            // An empty string only hides the progress bar and leaves the WebView
                            // as it was.
                            if(html!=null && !html.equals("")) {
                                pb.setVisibility(View.INVISIBLE);
                                // The bar is hidden before ShowData posts its work, so it
                                // disappears before the page has finished loading.
                                ShowData(html);


                            }
                            else {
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
                        // A cancelled read, for example one refused by database rules, only stops
                        // the spinner and shows nothing in the WebView.
                        pb.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });




    }

    /**
     * Can be called from any thread, because the parsing and loadDataWithBaseURL both run inside
     * runOnUiThread on the activity held in MainActivityBottom.activity, and WebView calls belong
     * on the UI thread.
     */
    public void ShowData(final String htmlfinal){
        MainActivityBottom.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Extract the body content and substitute the colour placeholders
                    Pattern p = Pattern.compile("<body bgcolor=\"#bg_color\" text=\"#text_color\">(.+?)</body>", Pattern.DOTALL);
                    Matcher m = p.matcher(htmlfinal);
                    // The result of find is not checked. When the HTML has no body tag with
                    // exactly these two attributes, m.group(1) throws IllegalStateException and
                    // the catch leaves the WebView unchanged. The lazy (.+?) with DOTALL stops at
                    // the first </body>, even across lines.
                    m.find();


                    // Example: <p style="color:#text_color"> in the fetched body becomes <p
                    // style="color:#232323">. replaceAll changes every occurrence of each
                    // placeholder word anywhere in the body, not only inside attributes.
                    String normalHtml = "<!DOCTYPE html> <html>     <head>    <style>     p {font-size: 15px;} </style> </head><body>  " + m.group(1).replaceAll("bg_color", "ffffff").replaceAll("text_color","232323")+"</body> </html>";


                    // The @font-face rules map the family names Monotype Sabon and Charlotte onto
                    // OpenSans files in the app's assets folder, with italic and bold variants
                    // declared one by one. Paragraphs use the first family and headings h1 to h6
                    // the second.
                    String htmlHeader = "<html><head>"+
                            "<style type=\"text/css\">" +
                            "@font-face " +
                            "{font-family: \"Monotype Sabon\";src: " +"url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\");"+
                            "}" +

                            "@font-face " +
                            "{font-family: \"Monotype Sabon\";src: " + "url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\");"+
                            "font-weight: bold;" +
                            "}" +

                            "@font-face " +
                            "{font-family: \"Monotype Sabon\";src: " +"url(\"file:///android_asset/fonts/OpenSans-Italic.ttf\");"+
                            "font-style: italic" +
                            "}" +

                            "@font-face " +
                            "{font-family: \"Monotype Sabon\";src: " +"url(\"file:///android_asset/fonts/OpenSans-Italic.ttf\");"+
                            "font-style: italic;" +
                            "font-weight: bold" +
                            "}" +

                            "@font-face {" +
                            "font-family: \"Charlotte\";src: "+"url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\");"+
                            "} " +

                            "@font-face {" +
                            "font-family: \"Charlotte\";" +
                            "src: "+"url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\");" +
                            "font-style:italic;"+
                            "} " +

                            "@font-face {" +
                            "font-family: \"Charlotte\";" +
                            "src: "+"url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\");" +
                            "font-weight: bold;"+
                            "} " +
                            "p {font-family:'Monotype Sabon'} " +
                            "h1,h2,h3,h4,h5,h6{font-family: 'Charlotte'} "+


                            "hr {\n" +
                            "  border-top: none;\n" +
                            "  text-align: center;\n" +
                            "  &:after {\n" +
                            "    content: \"*\";\n" +
                            "    color: lightgray;\n" +
                            "    position: relative;\n" +
                            "    top: -0.5em;\n" +
                            "    font-size: 1.5em;\n" +
                            "  }\n" +
                            "}" +

                            "</style>";


                    // Keeps images within the page width while their height scales to keep the
                    // aspect ratio.
                    String normalCss = "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>";

                    String head = "</head><body style=\"margin: 0; padding: 0\">";

                    String tail = "</body></html>";

                    // Order matters: htmlHeader opens html and head and holds the font styles,
                    // normalCss adds to that head, head closes it and opens a body with no margin
                    // or padding, the extracted page follows, and tail closes body and html.
                    String html2 = htmlHeader + normalCss + head + normalHtml + tail;

                    // The UTF-8 argument covers the non-ASCII letters in the HTML. With a null
                    // base URL the WebView uses about:blank as the page address.
                    webView.loadDataWithBaseURL(null, html2, "text/html", "UTF-8", null);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });}

}
