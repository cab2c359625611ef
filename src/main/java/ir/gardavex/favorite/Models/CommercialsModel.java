package ir.gardavex.favorite.Models;

/**
 * One commercial returned by ApiService.getItemCommercialsList: its picture URL and its target link.
 */
public class CommercialsModel {

    private String pic;
    private String target;

    public String getPic() {
        return pic;
    }

    public String getTarget() {
        return target;
    }

}
