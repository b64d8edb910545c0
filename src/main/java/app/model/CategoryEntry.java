/*
 * Holds one category as a numeric id and a display name, both public and mutable.
 */
package app.model;

public class CategoryEntry {
    public int categoryId;
    public String categoryName;

    public CategoryEntry(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
