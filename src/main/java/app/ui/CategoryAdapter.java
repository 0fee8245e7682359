/*
 * Binds a list of CategoryItem values to category cards that show a name and a Picasso-loaded
 * image, and opens CategoryActivity for the tapped category. A tap on the card or its image stores
 * the bound row index in selectedPosition, then calls showAdAndOpen. showAdAndOpen either shows
 * the shared interstitial from InterstitialAdManager or opens the category directly.
 * openCategoryActivity reads selectedPosition when it finally runs, so the index must be stored
 * before the ad path starts.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The constructor replaces this empty list with its argument and keeps the caller's list by
     * reference, so later changes to that list appear here once the RecyclerView is notified.
     */
    private List<CategoryItem> categories = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Click listeners write the last tapped row index here, and openCategoryActivity reads it
     * later, possibly only after an ad has closed, so no index is passed as a parameter.
     */
    int selectedPosition;

    public CategoryAdapter(Context context, List<CategoryItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.categories = items;
    }

    private void openCategoryActivity() {
        Intent intent = new Intent(context, CategoryActivity.class);
        // The category is passed by name under the "cat_name" extra; selectedPosition must still
        // be within the list or get throws.
        intent.putExtra("cat_name", categories.get(selectedPosition).getName());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // Shows a loaded interstitial or opens the category at once; when the ad closes, a new one is loaded and the category opens.
    public void showAdAndOpen(Context context) {
        try {
            if (InterstitialAdManager.interstitialAd != null && InterstitialAdManager.interstitialAd.isLoaded()) {
                InterstitialAdManager.interstitialAd.show();
            }
            else {
                openCategoryActivity();
            }
            InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    InterstitialAdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
                    openCategoryActivity();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        CategoryItem current = categories.get(position);

        if (current != null) {
            try {
                holder.categoryName.setText(current.getName());
                // Spaces are turned into %20 in the base URL only, and the image path is appended
                // afterwards; for example, base "my media/" with image "c.png" gives
                // "my%20media/c.png".
                Picasso.get().load(MainActivity.mediaBaseUrl.replaceAll(" ", "%20") + current.getImage()).into(holder.preview);

                holder.preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image and the whole card use identical handlers, so a tap on either
                        // stores the position captured at bind time and takes the same
                        // ad-then-open path.
                        selectedPosition = position;
                        showAdAndOpen(context);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPosition = position;
                        showAdAndOpen(context);
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.category_recycler_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView categoryName;

        public CategoryViewHolder(View itemView) {

            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }

}
