/*
 * Supplies a ViewPager with one page per drawable resource id in the list, each page inflated from
 * view_pager_item with its image set. instantiateItem returns the page view itself as the key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mitron.funnyvideo.download.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> images;

    public ImagePagerAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the view that instantiateItem returned for this page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.view_pager_item, container, false);
        // If finding or setting the image throws, the page is not added to the container but is
        // still returned.
        try {
            ImageView imageView = viewGroup.findViewById(R.id.imageView);
            imageView.setImageResource(images.get(position));
            container.addView(viewGroup);
        }catch (Exception e){e.printStackTrace();}

        return viewGroup;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
