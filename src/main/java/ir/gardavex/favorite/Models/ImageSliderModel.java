package ir.gardavex.favorite.Models;

/**
 * One slider image returned by ApiService.getSliderMainImageList.
 */
public class ImageSliderModel {

    private String img;

    public String getImg() {
        return img;
    }

}
