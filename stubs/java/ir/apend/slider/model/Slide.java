// Stand-in for the image-slider library's Slide, which no registry reachable here serves.
// Written from MainActivity's calls alone: one slide of the slider, with its id and image URL.
package ir.apend.slider.model;

public class Slide {

    private final int id;
    private final String imageUrl;

    /** The corner radius is not drawn by this stand-in. */
    public Slide(int id, String imageUrl, int imageCornerRadius) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
