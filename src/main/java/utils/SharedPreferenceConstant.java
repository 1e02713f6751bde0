/*
 * Gathers the app's shared string constants, a server base address with two API addresses built
 * from it, and an integer DBVERSIONID, all as public static fields with no methods. Other code
 * reads these fields directly, and because none is final, any class can reassign one at runtime
 * and every reader then sees the new value.
 */
package utils;

public class SharedPreferenceConstant {

    public static String JUMPINFO = "JUMPONFOPAGE";
    public static String GOTOVENDOR = "gotovendor";
    public static String GOTOORDERLIST = "GOTOPRDER";

    public static String SHARED_PREFERENCE_KEY = "scriptureprefs";

    /**
     * Lookups use each field's string value, not its name, so REFRESHTOKEN and TOKENTYPE stand for
     * notificationcount and fsicount wherever they are used.
     */
    public static String REFRESHTOKEN = "notificationcount";
    public static String TOKENTYPE = "fsicount";
    public static String ISFIRSTTIMESHOWN = "tutorialintroscreen";
    public static String ACCESSTOKEN = "accesstoken";
    public static String USERID = "userid";

    public static String ISNOTIFICATIONFIERED = "notificationfiered";
    public static String NOTIFICATIONTIME = "notificationtime";
    public static String NOTIFICATIONTYPE = "notificationtype";
    public static String SENDDAILYNOTIFI = "senddailynotifi";
    public static String KGDATES = "Kgdates";

    public static String HOWITWORK = "howitwork";



    public static String VERSESNO = "versesno";
    public static String MEANING = "meaning";
    public static String HINDI = "hindi";
    public static String ENGLISH = "english";
    public static String ANVAYA = "anvaya";
    public static String TRANSLI = "trans";
    public static String PASSWORD = "password";
    public static String OTP = "otp";

    public static String PROFILEIMGURL = "profileimgurl";
    public static String PROFILEIMGPATH = "profileimgpath";

    public static String SERVICEJSON = "servicejson";


    public static String DOMAIN = "http://scripture-app.example/";
    /**
     * This line must stay below DOMAIN, because using DOMAIN by its simple name in an initializer
     * before its declaration is rejected as an illegal forward reference.
     */
    public static String URL = DOMAIN + "Api/Apte/";
    public static String URLDICT = DOMAIN + "Api/Dict/";
    /**
     * DBVERSIONID is a plain number fixed at 3, separate from the DBVERSION string constant
     * declared further down.
     */
    public static int DBVERSIONID = 3;


    public static String USERNAME = "username";
    public static String DESIGNATION = "designation";
    public static String DEPTNAME = "deptname";
    public static String AREANAME = "areaname";
    public static String CITYNAME = "cityname";
    public static String LOGIN_STATUS = "loginstatus";
    public static String CITYMASTERID = "CityMasterId";

    public static String TOTALCOUNTAPTEALPHABATE = "totalcountaptealpha";
    public static String COUNTOFCURRENTALPHABARE = "currentalpabatecount";

    public static String ITEMJSON = "itemjson";
    public static String PaymentResponce = "paymentresponce";
    public static String DATABASECONFIGURE = "databaseconfigure";


    public static String DEVNAGARI = "devnagari";
    public static String TRANSLITERACTION = "transliteraction";
    public static String DBUPDATE = "dbupdate";
    public static String SINDHI = "sindhi";
    public static String DBVERSION = "dbversion";


    public static String JSONSTRING = "jsonstring";
    public static String MEMORIABLELNO = "memoriablelno";
    public static String MEMORIABLELNOINTRO = "memoriablelnointro";


    public static String ANVAYAUP = "anvyaup";
    public static String ESSAYBANGALI = "essaybangali";
    public static String ALPHAWORDCOUNT = "alphawordcount";

    public static String CHILDAREAID = "ChildAreaId";

    public static String CHAPTERNO = "chapterno";
    public static String CHAPTNOMEMO = "chapternomemo";
    public static String CHAPTNOMEMOINTRO = "chapternomemointro";

    public static String REFRESHPROFILE = "REFRESHPROFILE";

}
