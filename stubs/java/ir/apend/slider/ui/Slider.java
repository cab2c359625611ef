// Stand-in for the image-slider library's Slider view, which no registry reachable here serves.
// Written from MainActivity's calls and activity_main alone: a horizontal strip of pictures, one a
// slide at the slider's width, loaded with Picasso; a tap reports the slide's position.
package ir.apend.slider.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import ir.apend.slider.model.Slide;

import java.util.List;

public class Slider extends HorizontalScrollView {

    private final LinearLayout strip;
    private AdapterView.OnItemClickListener itemClickListener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Shows the given slides in place of any shown before. */
    public void addSlides(List<Slide> slides) {
        strip.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < slides.size(); i++) {
            final int position = i;
            final Slide slide = slides.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, view, position, slide.getId());
                }
            });
            strip.addView(image, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            Picasso.get().load(slide.getImageUrl()).into(image);
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
