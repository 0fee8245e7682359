/*
 * Opens the row's popup menu when a related video's option icon is tapped, anchored to that icon.
 * It keeps the adapter and link so the menu listener can report the chosen action.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.mitron.funnyvideo.download.R;

class MoreOptionsClickListener implements View.OnClickListener {
    final RelatedVideosAdapter adapter;
    final RelatedVideosAdapter.RelatedViewHolder holder;
    final String url;

    MoreOptionsClickListener(RelatedVideosAdapter adapter, RelatedVideosAdapter.RelatedViewHolder relatedViewHolder, String url) {
        this.adapter = adapter;
        holder = relatedViewHolder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The popup needs the adapter's context, and its position comes from the row's option
        // icon.
        PopupMenu popupMenu = new PopupMenu(adapter.context,holder.optionMenu);
        popupMenu.inflate(R.menu.recycler_menu);
        popupMenu.setOnMenuItemClickListener(new MoreOptionsMenuItemListener(this));
        popupMenu.show();
    }
}
