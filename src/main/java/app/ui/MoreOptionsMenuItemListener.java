/*
 * Turns a popup menu choice into a download or share request for the row's link. The request goes
 * to the related adapter's listener.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.mitron.funnyvideo.download.R;

class MoreOptionsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MoreOptionsClickListener clickListener;

    MoreOptionsMenuItemListener(MoreOptionsClickListener moreOptionsClickListener) {
        clickListener = moreOptionsClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the download and share items trigger a call; any other item id does nothing, and
        // the method returns false for every item.
        switch (item.getItemId()) {
            case R.id.download:
                clickListener.adapter.listener.onDownload(clickListener.url);
                break;
            case R.id.share:
                clickListener.adapter.listener.onShare(clickListener.url);
                 break;
        }


        return false;
    }
}
