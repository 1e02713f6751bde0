/*
 * Checks whether a Wi-Fi or mobile network is connected, builds a progress dialog that the user
 * cannot cancel, and applies named fonts to TextViews. The font setters all follow one pattern:
 * they ask Typefaces.get for a font by name, apply it only when the result is non-null, and print
 * and swallow any exception. A missing font or a failed lookup therefore leaves the view's current
 * typeface in place.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class Utils {
    /**
     * Returns true when at least one entry from getAllNetworkInfo has the type name WIFI or
     * MOBILE, matched ignoring case, and is connected. Other types such as ETHERNET are not
     * counted, and an empty array gives false. For example, Wi-Fi present but disconnected
     * together with mobile connected yields true.
     */
    public static boolean haveNetworkConnection(Context context) {
        boolean flgHavingNetwork = false;
        boolean flgHavingWifi = false;
        boolean flgHaving3G = false;
        // The context must be non-null, and the returned ConnectivityManager is used without a
        // null check.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();

        for (NetworkInfo tempNetworkInfo : networkInfo) {
            if (tempNetworkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (tempNetworkInfo.isConnected()) {
                    flgHavingWifi = true;
                }
            }
        }

        for (NetworkInfo tempNetworkInfo : networkInfo) {
            if (tempNetworkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (tempNetworkInfo.isConnected()) {
                    flgHaving3G = true;
                }
            }
        }

        if (flgHavingWifi || flgHaving3G) {
            flgHavingNetwork = true;
        }

        return flgHavingNetwork;
    }


    /**
     * The dialog is returned without being shown, so the caller shows it. The caller must also
     * dismiss it, because setCancelable(false) stops the back key from closing it.
     */
    public static ProgressDialog createProgressDialog(Activity mContext,
                                                      String Text) {
        ProgressDialog dialog = new ProgressDialog(mContext);

        dialog.setMessage(Text);
        dialog.setCancelable(false);
        return dialog;

    }

    public static void SetNormalFont(Context ctx, TextView setype) {
        try {
            // Typefaces.get is called twice in each setter: once for this check and once for the
            // value that is applied.
            if (Typefaces.get(ctx, "QuattrocentoSans-Regular") != null) {

                Typeface pf1 = Typefaces.get(ctx, "QuattrocentoSans-Regular");

                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            // Any exception is caught here and only printed, for example a NullPointerException
            // from a null setype when the font exists.
            e.printStackTrace();
        }
    }

    public static void SetBoldFont(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "Rasa-Bold") != null) {

                Typeface pf1 = Typefaces.get(ctx, "Rasa-Bold");

                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void SetLightFont(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "Rasa-Light") != null) {

                Typeface pf1 = Typefaces.get(ctx, "Rasa-Light");

                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void SetSanskritFont(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "Sanskrit_2003") != null) {

                Typeface pf1 = Typefaces.get(ctx, "Sanskrit_2003");
                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void SettransliterationFont(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "EBGaramond-Regular") != null) {

                Typeface pf1 = Typefaces.get(ctx, "EBGaramond-Regular");
                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void SetSanskritFontBold(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "Sanskrit_Bold") != null) {

                Typeface pf1 = Typefaces.get(ctx, "Sanskrit_Bold");

                setype.setTypeface(pf1);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void SetActionbarFont(Context ctx, TextView setype) {
        try {
            if (Typefaces.get(ctx, "Rasa-Regular") != null) {

                Typeface pf1 = Typefaces.get(ctx, "Rasa-Regular");

                setype.setTypeface(pf1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
