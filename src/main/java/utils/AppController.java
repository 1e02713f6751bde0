/*
 * Runs once per process before other components, storing the application context and instance in
 * statics, deriving screen sizes and turning on Firebase offline persistence. Width, height and
 * persistence failures are each caught separately so one cannot stop the others.
 */
package utils;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.firebase.database.FirebaseDatabase;

public class AppController extends Application {

    public static final String TAG = "AppController";
    private static AppController mInstance;
    /**
     * Defaults remain in place if measurement throws; width stays zero because onCreate never
     * assigns it.
     */
    public static int DrawerWidth=460;
    public static int height=0;
    public static int Height=235;
    public static int width=0;
    @Override
    public void onCreate() {
        super.onCreate();
        context=getApplicationContext();
        mInstance = this;
        try {
            DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            // Sixty percent of screen width, truncated; for example, 1080 pixels gives 648.
            int DW= (int) (getResources().getDisplayMetrics().widthPixels*0.60f);
            height =displayMetrics.heightPixels;
            Height=height;
            DrawerWidth=DW;
        }catch (Exception e){
            DrawerWidth=460;
            e.printStackTrace();
        }
        try {
            // Persistence must be enabled before the database is otherwise used; a later call
            // throws, and that is printed here.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
    public static Context context;
}
