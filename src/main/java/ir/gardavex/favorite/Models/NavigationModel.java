package ir.gardavex.favorite.Models;

/**
 * One drawer menu entry, built locally by MainActivity. The id decides what NavigationAdapter does
 * on a tap, and drawable is a drawable resource id.
 */
public class NavigationModel {

    private int id;
    private int drawable;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
