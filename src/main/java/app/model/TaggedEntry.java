/*
 * Holds an integer code with a title and summary, all public and mutable; the constructor takes
 * title before summary.
 */
package app.model;

public class TaggedEntry {
    public int code;
    public String summary;
    public String title;

    public TaggedEntry(int code, String title, String summary) {
        this.code = code;
        this.title = title;
        this.summary = summary;
    }
}
