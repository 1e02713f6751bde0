/*
 * Persists app state as key/value pairs in one private SharedPreferences file named by
 * SharedPreferenceConstant.SHARED_PREFERENCE_KEY, and reads it back. Every method opens that file
 * through getSharedSettings, so all of them share one store. Each setter edits a single key and
 * commits it synchronously, and each matching getter reads the same key with either a fixed
 * default or one the caller passes. A getter therefore returns its default until its setter has
 * run once, then returns the last committed value, which survives process restarts. Most keys are
 * SharedPreferenceConstant fields, but some methods take the key from the caller, and those keys
 * share the same namespace as the fixed ones.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    Context con;

    public PreferenceHelper(Context con) {
        this.con = con;
    }

    /**
     * Every accessor below goes through this method. MODE_PRIVATE limits the file to the calling
     * app. Android returns the same SharedPreferences instance for the same name within a process,
     * so calling this on every get or set loads the file only once. Any Context works, because the
     * file belongs to the app rather than to one Activity.
     */
    public static SharedPreferences getSharedSettings(Context activity) {
        return activity.getSharedPreferences(SharedPreferenceConstant.SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
    }


    public static void StatusToJumptoBookingListScreen(Context context, boolean val) {
        SharedPreferences sharedPreferences = getSharedSettings(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The booking-list flag is written under GOTOORDERLIST and read back by
        // GetStatusIsJumpToBookingList with a default of false.
        editor.putBoolean(SharedPreferenceConstant.GOTOORDERLIST, val);
        // commit() writes to disk on the calling thread and returns whether it succeeded. The
        // result is dropped here, so a failed write is silent and the next read still returns the
        // old value, or false. The other setters in this file use the same pattern.
        editor.commit();

    }

    public static boolean GetStatusIsJumpToBookingList(Context con) {
        // Reading does not clear the flag: it stays true until
        // StatusToJumptoBookingListScreen(context, false) is committed, so one-shot behaviour
        // needs the caller to write false back.
        SharedPreferences settings = getSharedSettings(con);
        return settings.getBoolean(SharedPreferenceConstant.GOTOORDERLIST, false);
    }

    public static void StatusToJumpVendorScreen(Context context, boolean val) {
        SharedPreferences sharedPreferences = getSharedSettings(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SharedPreferenceConstant.GOTOVENDOR, val);
        editor.commit();

    }

    public static boolean GetStatusToJumpVendorScreen(Context con) {
        // Like the booking-list flag, the GOTOVENDOR flag defaults to false and is not reset by
        // reading it.
        SharedPreferences settings = getSharedSettings(con);
        return settings.getBoolean(SharedPreferenceConstant.GOTOVENDOR, false);
    }


    /**
     * The setSettingsToPref overloads write to whatever key the caller passes, in the same file as
     * the fixed-key helpers. A key equal to one of the SharedPreferenceConstant values therefore
     * overwrites that helper's value. The static type of the second argument decides which
     * overload runs, and so which type is stored.
     */
    public static void setSettingsToPref(String key, String value, Context con) {
        SharedPreferences settings = getSharedSettings(con);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * Writing a boolean under a key that held a String or int replaces both the old value and its
     * type. After that, getSettingsFromPref(key, con, "") on that key throws ClassCastException
     * instead of returning the default.
     */
    public static void setSettingsToPref(String key, boolean bool, Context con) {
        SharedPreferences settings = getSharedSettings(con);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, bool);
        editor.commit();
    }

    /**
     * Example: setSettingsToPref("count", 3, con) followed by getSettingsFromPref("count", con, 0)
     * returns 3. getSettingsFromPref("count", con, "0") would throw ClassCastException, because
     * the stored value is an Integer.
     */
    public static void setSettingsToPref(String key, int value, Context con) {
        SharedPreferences settings = getSharedSettings(con);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The type of def picks the getter overload, and it must match the type the key was written
     * with. A literal null as def resolves to this String overload, because the int and boolean
     * overloads take primitives.
     */
    public static String getSettingsFromPref(String key, Context con, String def) {
        SharedPreferences settings = getSharedSettings(con);
        return settings.getString(key, def);
    }

    /**
     * def is returned only when the key is missing. A stored value equal to def reads the same as
     * an absent key, so callers cannot use the default to tell the two apart.
     */
    public static int getSettingsFromPref(String key, Context con, int def) {
        SharedPreferences settings = getSharedSettings(con);
        return settings.getInt(key, def);
    }

    public static boolean getSettingsFromPref(String key, Context con, boolean def) {
        // A boolean def must match a key written with the boolean setter; a key holding a String
        // or int throws ClassCastException here.
        SharedPreferences settings = getSharedSettings(con);
        return settings.getBoolean(key, def);
    }





    public static void  storeuserid( Context context,String id){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        // The id is kept as a String under USERID. Passing null removes the key, after which
        // getuserid returns null again.
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( SharedPreferenceConstant.USERID,id );
        editor.commit();
    }
    public static  String  getuserid(Context context){
        // Returns null, not an empty string, when no id has been stored, so callers must
        // null-check before using it.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.USERID,null );
    }

    /**
     * The key is ACCESSTOKEN. Passing null removes the stored token.
     */
    public static void  storeaccesstoken( Context context,String token){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The access token, token type and refresh token each go through their own commit. A read
        // that falls between two of those commits can see a new access token next to an old token
        // type or refresh token.
        editor.putString( SharedPreferenceConstant.ACCESSTOKEN,token );
        editor.commit();
    }
    public static  String  getaccesstoken(Context context){
        // Returns null when nothing has been stored or the token has been removed.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.ACCESSTOKEN,null );
    }

    public static  void  StoreDatabaseStatus(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // commit() finishes the disk write before returning, so once this call returns, the
        // DATABASECONFIGURE value is persisted for later reads, including in a new process.
        editor.putBoolean( SharedPreferenceConstant.DATABASECONFIGURE,value );
        editor.commit();
    }


    public static  boolean  IsdatabaseConfigure(Context context){
        // Defaults to false, so a fresh install or cleared app data reports the database as not
        // configured.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.DATABASECONFIGURE,false );
    }
    public static void  storepaycycle( Context context,String difftime,String xtractpaycycle){
        // Unlike the fixed-key setters, the key here is the third argument, xtractpaycycle, and
        // the stored value is difftime. Example: storepaycycle(ctx, "v", "k") stores "v" under
        // "k", so getpaycycle(ctx, "k") returns "v" and getpaycycle(ctx, "v") returns null.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( xtractpaycycle,difftime );
        editor.commit();
    }

    public static  String  getpaycycle(Context context,String xtractcycletime){
        // The key comes from the caller, so it can match any other key in the file. If that key
        // holds a non-String value, getString throws ClassCastException.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( xtractcycletime,null );
    }
    public static void  storeTokenType( Context context,String token_type){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( SharedPreferenceConstant.TOKENTYPE,token_type );
        editor.commit();
    }
    public static  String  getTokenType(Context context){
        // Returns null until storeTokenType has committed a value. Storing the access token does
        // not set this key.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.TOKENTYPE,null );
    }




    public static void  storeRefreshToken( Context context,String refresh_token){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // As with the other String setters, a null refresh_token removes REFRESHTOKEN rather than
        // storing an empty value.
        editor.putString( SharedPreferenceConstant.REFRESHTOKEN,refresh_token );
        editor.commit();
    }
    public static  String  getRefreshToken(Context context){
        // Returns null when no refresh token has been committed or the key has been removed.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.REFRESHTOKEN,null );
    }

    public static void  storedeptname( Context context,String deptname){
        // storedeptname and storedesignation each make a separate synchronous disk write. Saving
        // both costs two commits, and if the process dies between them only the first value is
        // kept.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( SharedPreferenceConstant.DEPTNAME,deptname );
        editor.commit();
    }
    public static  String  getdeptname(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.DEPTNAME,null );
    }

    public static void  storedesignation( Context context,String desig){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( SharedPreferenceConstant.DESIGNATION,desig );
        editor.commit();
    }
    public static  String  getdesignation(Context context){
        // Returns null when no designation has been stored.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.DESIGNATION,null );
    }

    public static void  storeotp( Context context,String otp){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Nothing in this class expires or clears the OTP. The last committed value stays until
        // storeotp(context, null) runs or app data is cleared.
        editor.putString( SharedPreferenceConstant.OTP,otp );
        editor.commit();
    }
    public static  String  getotp(Context context){
        // Returns the last committed OTP string as given, or null.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.OTP,null );
    }

    public static void  StoreJsonString( Context context,String jsonString){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The JSON text is stored as given, with no parsing or validation, so malformed text only
        // fails where a caller parses what GetJsonString returns. Android keeps the whole
        // preference file in memory and rewrites it on each commit, so large strings here slow
        // every other setter in this class.
        editor.putString( SharedPreferenceConstant.JSONSTRING,jsonString );
        editor.commit();
    }
    public static  String  GetJsonString(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.JSONSTRING,null );
    }

    public static void  StoreServicesJson( Context context,String servicesString){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Written under SERVICEJSON and read back by GetServicesJson, which returns null when the
        // key is absent.
        editor.putString( SharedPreferenceConstant.SERVICEJSON,servicesString );
        editor.commit();
    }
    public static  String  GetServicesJson(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.SERVICEJSON,null );
    }

    public static void  StoreItemjson( Context context,String servicesString){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Writes the ITEMJSON constant, not SERVICEJSON, even though the parameter shares its name
        // with StoreServicesJson's. Read the value back with GetItemjson.
        editor.putString( SharedPreferenceConstant.ITEMJSON,servicesString );
        editor.commit();
    }
    public static  String  GetItemjson(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.ITEMJSON,null );
    }

    public static void  StorePaymentResponce( Context context,String jsonString){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Stored verbatim under PaymentResponce, and GetPaymentResponce returns null until
        // something is committed.
        editor.putString( SharedPreferenceConstant.PaymentResponce,jsonString );
        editor.commit();
    }
    public static  String  GetPaymentResponce(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.PaymentResponce,null );
    }

    public static void  StoreCityMasterId( Context context,String CityMasterId){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The city id, child area id, city name and area name are four independent commits, and
        // nothing here ties them together. Updating the city id alone leaves GetCityname returning
        // the previous name.
        editor.putString( SharedPreferenceConstant.CITYMASTERID,CityMasterId );
        editor.commit();
    }
    public static  String  GetCityMasterId(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.CITYMASTERID,null );
    }


    public static void  StoreChildAreaId( Context context,String CityChildAreaId){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The getter that matches this CHILDAREAID setter is GetCityChildAreaId.
        editor.putString( SharedPreferenceConstant.CHILDAREAID,CityChildAreaId );
        editor.commit();
    }
    public static  String  GetCityChildAreaId(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.CHILDAREAID,null );
    }


    public static void  StoreCityname( Context context,String CityName){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The name is stored as given under CITYNAME; a null value removes the key.
        editor.putString( SharedPreferenceConstant.CITYNAME,CityName );
        editor.commit();
    }
    public static  String  GetCityname(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.CITYNAME,null );
    }


    public static void  StoreAreaName( Context context,String areaName){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // GetAreaName returns this value, or null when it was never stored.
        editor.putString( SharedPreferenceConstant.AREANAME,areaName );
        editor.commit();
    }
    public static  String  GetAreaName(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.AREANAME,null );
    }

    /**
     * The value is stored under HOWITWORK and defaults to false.
     */
    public static void  storeHowitwork( Context context,boolean value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean( SharedPreferenceConstant.HOWITWORK,value );
        editor.commit();
    }
    public static  boolean  GetHowitWork(Context context){
        // A flag that was never set reads the same as an explicit false, so callers cannot tell
        // the two apart.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.HOWITWORK,false );
    }

    public static void  StoreUsername( Context context,String userName){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString( SharedPreferenceConstant.USERNAME,userName );
        editor.commit();
    }
    public static  String  GetUsernae(Context context){
        // GetUsernae reads the USERNAME key written by StoreUsername and returns null when it is
        // absent.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.USERNAME,null );
    }

    /**
     * Stores the password under PASSWORD.
     */
    public static void  StorePassword( Context context,String password){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Passing null removes the key, so GetPassword returns null afterwards.
        editor.putString( SharedPreferenceConstant.PASSWORD,password );
        editor.commit();
    }
    public static  String  GetPassword(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.PASSWORD,null );
    }

    public static  void  JumptoInfoPage(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The flag stays true across restarts until JumptoInfoPage(context, false) is committed.
        // GetJumpToInfoPage does not reset it.
        editor.putBoolean( SharedPreferenceConstant.JUMPINFO,value );
        editor.commit();
    }


    public static  boolean  GetJumpToInfoPage(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.JUMPINFO,false );
    }

    public static void  SToreKGdates( Context context,String kgdate){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The string is kept exactly as passed, and GetKGDate returns it unchanged, or null.
        editor.putString( SharedPreferenceConstant.KGDATES,kgdate );
        editor.commit();
    }
    public static  String  GetKGDate(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.KGDATES,null );
    }


    public static  void  RfreshProfile(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // RfreshProfile only records the flag. GetRefreshprofile returns it, defaulting to false,
        // and does not clear it.
        editor.putBoolean( SharedPreferenceConstant.REFRESHPROFILE,value );
        editor.commit();
    }


    public static  boolean  GetRefreshprofile(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.REFRESHPROFILE,false );
    }

    public static  void  StoreTrans(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // StoreTrans writes TRANSLI, while StoreTransliteraction writes TRANSLITERACTION. Pairing
        // a setter from one with the getter from the other reads a different key, unless the two
        // constants hold equal strings.
        editor.putBoolean( SharedPreferenceConstant.TRANSLI,value );
        editor.commit();
    }


    public static  boolean  getTrans(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.TRANSLI,false );
    }

    public static  void  StoreSindhi(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Like the other language flags, SINDHI defaults to false and is committed on its own.
        editor.putBoolean( SharedPreferenceConstant.SINDHI,value );
        editor.commit();
    }


    public static  boolean  getSindhi(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.SINDHI,false );
    }

    public static  void  StoreAnya(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // StoreAnya writes ANVAYA, while StoreAnvaya further down writes ANVAYAUP. getanya reads
        // only ANVAYA, and GetAnvaya reads only ANVAYAUP.
        editor.putBoolean( SharedPreferenceConstant.ANVAYA,value );
        editor.commit();
    }


    public static  boolean  getanya(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.ANVAYA,false );
    }

    public static  void  StoreHindi(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The language flags are stored as separate booleans. Nothing here keeps only one of them
        // true; setting HINDI leaves SINDHI and the others unchanged.
        editor.putBoolean( SharedPreferenceConstant.HINDI,value );
        editor.commit();
    }


    public static  boolean  gethindi(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.HINDI,false );
    }


    public static  void  StoreDBUpdate(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Writes DBUPDATE, not DATABASECONFIGURE, so it does not change what IsdatabaseConfigure
        // returns.
        editor.putBoolean( SharedPreferenceConstant.DBUPDATE,value );
        editor.commit();
    }


    public static  boolean  getDbUpdate(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.DBUPDATE,false );
    }


    /**
     * The int setters take (value, context), the reverse of the (context, value) order used by the
     * boolean and String setters. The size is stored with no range check, so 0 or a negative value
     * is returned as is.
     */
    public static void  StoreDevnagriFontSize( int fontsize,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.DEVNAGARI,fontsize );
        editor.commit();
    }
    public static  int  getDevnagarifontsize(Context context,int fontsize){
        // The fontsize argument is only the fallback. getDevnagarifontsize(ctx, 18) returns 18
        // until StoreDevnagriFontSize(22, ctx) commits, and returns 22 after that, whatever
        // fallback is passed.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.DEVNAGARI,fontsize );
    }


    public static void  StoreEnglishFontSize( int fontsize,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.ENGLISH,fontsize );
        editor.commit();
    }
    public static  int  getEnglishfontsize(Context context,int fontsize){
        // Same rule as the Devanagari size: the caller's fontsize is returned only while ENGLISH
        // is absent.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.ENGLISH,fontsize );
    }

    public static void  StoreEssayFontSize( int fontsize,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // StoreEssayFontSize writes ESSAYBANGALI, and getEssayfontsize reads the same constant
        // with the caller's fallback.
        editor.putInt( SharedPreferenceConstant.ESSAYBANGALI,fontsize );
        editor.commit();
    }
    public static  int  getEssayfontsize(Context context,int fontsize){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.ESSAYBANGALI,fontsize );
    }


    /**
     * Stores the database version under DBVERSION.
     */
    public static void  SToreDataBaseVerstion( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.DBVERSION,value );
        editor.commit();
    }
    public static  int  GetDataBaseVerstion(Context context,int def){
        // def is returned only while DBVERSION is absent. Example: GetDataBaseVerstion(ctx, 1)
        // returns 1 on a fresh install and 3 after SToreDataBaseVerstion(3, ctx).
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.DBVERSION,def );
    }


    public static void  StoreNotficationTome( Context context,String time){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The time is stored as text with no format check, so GetNotificationtime returns exactly
        // what was passed, or null.
        editor.putString( SharedPreferenceConstant.NOTIFICATIONTIME,time );
        editor.commit();
    }
    public static  String  GetNotificationtime(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getString( SharedPreferenceConstant.NOTIFICATIONTIME,null );
    }


    public static void  StoreChapterNo( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // StoreChapterNo and StoreVersesNo commit separately. Reading GetChapterNo and GetVersesNo
        // between the two calls pairs the new chapter with the old verse number.
        editor.putInt( SharedPreferenceConstant.CHAPTERNO,value );
        editor.commit();
    }
    public static  int  GetChapterNo(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.CHAPTERNO,def );
    }


    public static void  StoreVersesNo( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.VERSESNO,value );
        editor.commit();
    }
    public static  int  GetVersesNo(Context context,int def){
        // Returns def until a verse number has been committed, even if a chapter number is already
        // stored.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.VERSESNO,def );
    }

    public static void  StoreChapterNoMemoriableline( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Uses CHAPTNOMEMO and MEMORIABLELNO. The Intro variants further down use CHAPTNOMEMOINTRO
        // and MEMORIABLELNOINTRO, so each pair is read through its own getters.
        editor.putInt( SharedPreferenceConstant.CHAPTNOMEMO,value );
        editor.commit();
    }
    public static  int  GetChapterNoMemoriableline(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.CHAPTNOMEMO,def );
    }

    public static void  StoreMemoriableNo( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.MEMORIABLELNO,value );
        editor.commit();
    }
    public static  int  GetMemoriableNo(Context context,int def){
        // def is returned only while MEMORIABLELNO is absent; a stored 0 comes back as 0.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.MEMORIABLELNO,def );
    }

    public static void  StoreAlphabateCount( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // No arithmetic is done here. To advance a count, the caller reads it, adds, and stores
        // again. Two such sequences running at once can lose an update, because nothing locks
        // across the read and the commit.
        editor.putInt( SharedPreferenceConstant.TOTALCOUNTAPTEALPHABATE,value );
        editor.commit();
    }
    public static  int  GetAlphaCount(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.TOTALCOUNTAPTEALPHABATE,def );
    }

    public static void  StoreCurrentAlphaCount( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.COUNTOFCURRENTALPHABARE,value );
        editor.commit();
    }
    public static  int  GetCurrentAlphabateCount(Context context,int def){
        // Example: with nothing stored, GetCurrentAlphabateCount(ctx, 0) returns 0. After
        // StoreCurrentAlphaCount(5, ctx) it returns 5 whatever def is passed.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.COUNTOFCURRENTALPHABARE,def );
    }

    public static void  StoreWordCount( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.ALPHAWORDCOUNT,value );
        editor.commit();
    }
    public static  int  GetWordCount(Context context,int def){
        // Reads ALPHAWORDCOUNT with the caller's default, like the other count getters.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.ALPHAWORDCOUNT,def );
    }

    public static void  SetNotificationType( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Any int is accepted and stored as is, and GetNotificationType falls back to the caller's
        // def only when the key is absent.
        editor.putInt( SharedPreferenceConstant.NOTIFICATIONTYPE,value );
        editor.commit();
    }
    public static  int  GetNotificationType(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.NOTIFICATIONTYPE,def );
    }


    public static  void  StoreDailyNotStatus(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // SENDDAILYNOTIFI is stored here, while ISNOTIFICATIONFIERED is written by
        // StoreNotiFierStatus. The two flags are committed separately, and both default to false.
        editor.putBoolean( SharedPreferenceConstant.SENDDAILYNOTIFI,value );
        editor.commit();
    }


    public static  boolean  GetDailyNotStatus(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.SENDDAILYNOTIFI,false );
    }

    public static  void  StoreNotiFierStatus(Context context ,boolean  value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean( SharedPreferenceConstant.ISNOTIFICATIONFIERED,value );
        editor.commit();
    }


    public static  boolean  GetNotificationfierStatus(Context context){
        // Reading does not reset the flag; it changes only when StoreNotiFierStatus commits a new
        // value.
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.ISNOTIFICATIONFIERED,false );
    }

    public static void  StoreChapterNoMemoriablelineIntro( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // These Intro getters and setters take the same (value, context) order as the other int
        // setters, and the getters return def until a value is committed.
        editor.putInt( SharedPreferenceConstant.CHAPTNOMEMOINTRO,value );
        editor.commit();
    }
    public static  int  GetChapterNoMemoriablelineIntro(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.CHAPTNOMEMOINTRO,def );
    }


    public static void  StoreMemoriableNoIntro( int value,Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt( SharedPreferenceConstant.MEMORIABLELNOINTRO,value );
        editor.commit();
    }
    public static  int  GetMemoriableNoIntro(Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( SharedPreferenceConstant.MEMORIABLELNOINTRO,def );
    }


    public static void  StoreTransliteraction( Context context,boolean  Transliteraction){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // TRANSLITERACTION defaults to false when read through GetTransliteraction.
        editor.putBoolean( SharedPreferenceConstant.TRANSLITERACTION,Transliteraction );
        editor.commit();
    }
    public static  boolean  GetTransliteraction(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.TRANSLITERACTION,false );
    }


    public static void  StoreAnvaya( Context context,boolean  setAnvaya){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // ANVAYAUP, MEANING and TRANSLITERACTION are independent commits, so a screen that shows
        // all three reads each flag with its own getter.
        editor.putBoolean( SharedPreferenceConstant.ANVAYAUP,setAnvaya );
        editor.commit();
    }
    public static  boolean  GetAnvaya(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getBoolean( SharedPreferenceConstant.ANVAYAUP,false );
    }


    public static void  StoreMeaning( Context context,boolean  setmeaning){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean( SharedPreferenceConstant.MEANING,setmeaning );
        editor.commit();
    }
    public static  boolean  GetMeaning(Context context){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        // Defaults to false, so a never-set MEANING reads as off.
        return sharedPreferences.getBoolean( SharedPreferenceConstant.MEANING,false );
    }





    public static void setFirstTimeLaunch( Context context,boolean  isFirstTime) {
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean( SharedPreferenceConstant.ISFIRSTTIMESHOWN,isFirstTime );
        // setFirstTimeLaunch stores whatever it is given. Passing false is what makes
        // isFirstTimeLaunch stop reporting a first launch.
        editor.commit();
    }

    public static boolean isFirstTimeLaunch(Context context) {
        SharedPreferences sharedPreferences=getSharedSettings( context );
        // The default is true, unlike the other boolean getters here. A fresh install or cleared
        // app data reports a first launch until setFirstTimeLaunch(context, false) is committed.
        return sharedPreferences.getBoolean( SharedPreferenceConstant.ISFIRSTTIMESHOWN,true );
    }

    /**
     * Stores value under the caller-given key, committed like the other setters, and returns
     * value.
     */
    public  static  int  SetTransLationLang(String key,Context context,int value){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt( key,value );
        editor.commit();
        // Returning the argument lets a caller store and assign in one expression. For example,
        // int lang = SetTransLationLang(k, ctx, 2) leaves lang == 2 whether or not the commit
        // succeeded.
        return value;
    }
    /**
     * Reads back what SetTransLationLang stored: the caller's key is read as an int with def as the
     * fallback. A non-int value under that key throws ClassCastException.
     */
    public  static  int  getTransStatus(String key,Context context,int def){
        SharedPreferences sharedPreferences=getSharedSettings( context );
        return sharedPreferences.getInt( key,def );
    }

}
