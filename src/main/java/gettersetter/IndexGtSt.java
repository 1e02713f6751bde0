/*
 * Holds a verse string and a line string as a plain mutable bean; both start null and setters
 * accept any value.
 */
package gettersetter;

public class IndexGtSt {
    private  String verse;
    private  String line;

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }
}
