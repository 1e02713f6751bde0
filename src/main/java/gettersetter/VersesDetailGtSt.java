/*
 * Bundles the many string values of one verse record into a mutable bean with no logic beyond
 * storage. Each field has a matching getter and setter, and callers fill and read them
 * independently. No value is validated, copied or defaulted, so any field not set stays null and
 * readers must allow for that. Fields are declared in scattered groups, some after the accessors
 * that use them, which Java permits.
 */
package gettersetter;

public class VersesDetailGtSt {

    /**
     * Declaration order has no effect on behavior; the first group of fields holds these six
     * values, and ta, gu, or and kn are declared further down.
     */
    private  String anvayadev;
    private  String anvayaro;
    private  String sadev;
    private  String saro;
    private  String pre;
    private  String en;

    /**
     * Reads the field declared a few lines below; Java resolves instance fields regardless of
     * where they appear in the class.
     */
    public String getTa() {
        return ta;
    }

    public void setTa(String ta) {
        this.ta = ta;
    }

    private  String ta;
    public String getAnvayadev() {
        return anvayadev;
    }

    public void setAnvayadev(String anvayadev) {
        this.anvayadev = anvayadev;
    }

    public String getAnvayaro() {
        return anvayaro;
    }

    public void setAnvayaro(String anvayaro) {
        this.anvayaro = anvayaro;
    }

    public String getSadev() {
        return sadev;
    }

    public void setSadev(String sadev) {
        this.sadev = sadev;
    }

    public String getSaro() {
        return saro;
    }

    public void setSaro(String saro) {
        this.saro = saro;
    }

    public String getPre() {
        return pre;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    /**
     * These three fields, like all others here, are written only through their setters and read
     * only through their getters.
     */
    private  String gu;
    private  String or;
    private  String kn;

    public String getGu() {
        return gu;
    }

    public void setGu(String gu) {
        this.gu = gu;
    }

    public String getOr() {
        return or;
    }

    public void setOr(String or) {
        this.or = or;
    }

    public String getKn() {
        return kn;
    }

    public void setKn(String kn) {
        this.kn = kn;
    }




    /**
     * Audio_fileName keeps its underscore in both accessor names, so getter and setter names match
     * the field names exactly.
     */
    private  String audio;
    private  String audio_fileName;
    private  String bn;
    private  String hi;
    private  String mr;
    private  String nxt;
    private  String sa;
    private  String transliteration;
    private  String u;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_fileName() {
        return audio_fileName;
    }

    public void setAudio_fileName(String audio_fileName) {
        this.audio_fileName = audio_fileName;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    /**
     * Returns the field declared in the first group near the top of the class, not one from this
     * block.
     */
    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getHi() {
        return hi;
    }

    public void setHi(String hi) {
        this.hi = hi;
    }

    public String getMr() {
        return mr;
    }

    public void setMr(String mr) {
        this.mr = mr;
    }

    public String getNxt() {
        return nxt;
    }

    public void setNxt(String nxt) {
        this.nxt = nxt;
    }

    public String getSa() {
        return sa;
    }

    public void setSa(String sa) {
        this.sa = sa;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }
}
