/*
 * Read-only holder for the commercial page answer: Gson fills the private fields, which have no
 * setters, and a key missing from the JSON leaves its getter returning null.
 */
package ir.gardavex.favorite.Models;

/**
 * The commercial page returned by ApiService.getCommercialPage.
 */
public class CommercialPageModel {

    private String title;
    private String description;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

}
