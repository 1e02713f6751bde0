package gettersetter;

/**
 * Plain holder for one language entry of the translation list; all fields stay null until set.
 */
public class TransliterationGtSt {
    private String key;
    private String display;
    private Long status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
