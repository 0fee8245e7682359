/*
 * Plays one video from a list passed in the launch intent and shows the same list in a
 * RecyclerView whose first row holds the player, the title, the view and like counts, and the
 * like, share and download buttons. onCreate opens three local stores and fills the list. A posted
 * Runnable then finds the header widgets in row 0, binds the chosen item, starts playback and
 * attaches player callbacks that save history when a video completes and a resume position when
 * the player is released. Download and share both pass through a storage permission check that can
 * park the url and resume from onRequestPermissionsResult. DownloadTask then streams the file into
 * a folder on external storage behind a progress dialog, and afterwards asks the media scanner to
 * index it and, for a share, opens the share chooser.
 */
package com.example.urmie.funnyvideos.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RelatedVideosAdapter;

import app.db.ContinueDatabase;
import app.db.HistoryDatabase;
import app.db.LikeDatabase;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import app.core.base.common.net.check.NetworkUtil;
import app.util.Logger;

import com.example.urmie.funnyvideos.AdUtils.AdIds;
import com.example.urmie.funnyvideos.AdUtils.NativeAdHelper;
import com.example.urmie.funnyvideos.Retrofit.ApiService;
import com.example.urmie.funnyvideos.Retrofit.RetrofitClient;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mitron.funnyvideo.download.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;

import tcking.github.com.giraffeplayer2.VideoView;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.PlayerManager;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class VideoActivity extends BaseActivity implements View.OnClickListener, RelatedVideosAdapter.OnVideoActionListener {
    /**
     * The download dialog created most recently; each downloadVideo call replaces it, and the
     * dialog's OK button dismisses whatever this field holds when the button is tapped.
     */
    AlertDialog progressDialog = null;

    /**
     * videoView is the player found by findHeaderViews and gets the player callbacks and
     * related-video switches; currentVideoView is looked up from row 0 once in onCreate and is the
     * one the scroll listener switches between normal and floating display.
     */
    private VideoView videoView, currentVideoView;
    private String videoUrl;
    private int position;
    private TextView videoNameView, viewCountView, likeCountView, downloadTextView;
    private LinearLayout likeLayout, shareLayout, downloadLayout;
    /**
     * Static, so the values are shared by every instance of this screen; bindVideo overwrites both
     * from the bound item, and the like button changes likeCount locally.
     */
    private static long viewCount, likeCount;
    private RecyclerView relatedRecyclerView;
    private RelatedVideosAdapter relatedAdapter;
    private String videoId, categoryName, title, videoThumb, duration, location;
    private ImageView likeImage, downloadImage;
    private ContinueDatabase continueStore;
    private HistoryDatabase historyStore;
    private LikeDatabase likeStore;
    private ArrayList<CategoryDataModel> videoList = new ArrayList<CategoryDataModel>();
    /**
     * Filled with the RecyclerView's x and y window position by getLocationInWindow in onCreate's
     * posted Runnable.
     */
    private int[] locationBuffer = new int[2];
    private FrameLayout adContainer;
    private AdView adView;
    public static int requestCode=77;
    /** The video that a storage permission request was made for. */
    private String requestedUrl;
    public static int avSecondChar;

    /**
     * Counts under 1000, including negative ones, come back as plain digits. Larger counts are
     * divided by 1000 raised to exp, printed with at most one decimal, and given the suffix at exp
     * - 1 in "kMBTPE". Example: 1,500 gives exp 1, then 1.5, then "1.5k"; 2,340,000 gives exp 2,
     * then 2.34, printed as "2.3M".
     */
    public static String formatCount(long count) {
        if (count < 1000) return "" + count;
        // exp is the whole number of thousands-powers in count, taken from the ratio of the
        // natural logs and cut down by the int cast.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%s%c", new DecimalFormat("0.#").format(count / Math.pow(1000, exp)), "kMBTPE".charAt(exp - 1));
    }

    /**
     * Looks the header widgets up inside the given row view, which is row 0 of the list. It must
     * run before bindVideo and before the click listeners are set, because those use these fields.
     * A null view throws, and the caller's catch then logs it.
     */
    public void findHeaderViews(View view) {
        likeLayout = view.findViewById(R.id.like);
        shareLayout = view.findViewById(R.id.share);
        downloadLayout = view.findViewById(R.id.download);
        videoNameView = view.findViewById(R.id.video_name);
        viewCountView = view.findViewById(R.id.view_count);
        likeCountView = view.findViewById(R.id.like_count);
        likeImage = view.findViewById(R.id.like_image);
        downloadImage = view.findViewById(R.id.download_img);
        videoView = view.findViewById(R.id.video_view);
        downloadTextView = view.findViewById(R.id.d_text);
    }

    @Override
    public void onVideoClick(CategoryDataModel video) {
        try {
            bindVideo(video);
            videoView.getPlayer().release();
            videoView.setVideoPath(videoUrl);
            videoView.getPlayer().start();
        } catch (Exception exec) {
            exec.printStackTrace();
        }
    }

    /**
     * Shows viewCount + 1 but leaves viewCount unchanged, so repeated calls show the same figure.
     * Example: a count of 999 is shown as formatCount(1000), which is "1k views".
     */
    private void incrementViewCount(String categoryName, String videoId) {
        viewCountView.setText(formatCount(viewCount + 1) + " views");
        Logger.log("==========>>","onResponse");
}

    @Override
    public void onDownload(String url) {
        // Adapter callback for a row's download action; it always takes the plain download path,
        // not the share path.
        downloadVideo(url,false);
    }

    public void downloadVideo(String url,Boolean isShare) {
        try {

            // When a permission is missing the request is sent and this call ends here.
            // onRequestPermissionsResult restarts the download with this url, kept in
            // requestedUrl, using request code 1 for share and 2 for a plain download.
            requestedUrl = url;
            if (!checkStoragePermission(isShare)) {
                return;
            }

            // The file name is everything after the last '/'; a url ending in "/v/abc.mp4" gives
            // "abc.mp4". A file with that name already in the download folder counts as
            // downloaded, whatever its size.
            String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
            File file = new File(getDownloadDirectory(),fileName);
            if(file.exists()){
                Toast.makeText(this, "Already downloaded!", Toast.LENGTH_SHORT).show();
            }else{

                try{
                    // The progress dialog is inflated from its own layout, and its widgets are
                    // handed to DownloadTask so the task can update them while it runs.
                    AlertDialog.Builder alertDialogOne = new AlertDialog.Builder(this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_download_progress, null);
                    final TextView titleTv = dialogView.findViewById(R.id.tv_title);
                    final TextView tvOkay = dialogView.findViewById(R.id.tv_okay);
                    final TextView tvProgress = dialogView.findViewById(R.id.tv_progress);
                    final TextView download = dialogView.findViewById(R.id.tv_downloading);
                    final ProgressBar progressBar = dialogView.findViewById(R.id.progress);
                    NativeAdLayout nativeAdLayout = dialogView.findViewById(R.id.fbNativeAd);
                    // Fills the dialog's native ad slot while the download runs.
                    NativeAdHelper.loadNativeAd(getApplicationContext(), nativeAdLayout);
                    download.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);


                    // isShare goes in as the text "true" or "false" and is turned back into a
                    // boolean by the task's constructor. The task is started before the dialog is
                    // shown; its first update comes through onPreExecute and the UI thread.
                    new DownloadTask(url, isShare + "",progressBar, tvProgress,download,tvOkay).execute();

                    tvOkay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    alertDialogOne.setView(dialogView);
                    // Back presses and outside taps do not close the dialog, so only the OK
                    // button, which onPostExecute makes visible, dismisses it.
                    alertDialogOne.setCancelable(false);
                    progressDialog = alertDialogOne.create();
                    // A transparent window background lets the inflated layout's own shape and
                    // edges show instead of the default dialog frame.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and above, both read and write storage must be granted to return true. If either
     * is missing, only write is requested, with code 1 for a share and code 2 for a download, and
     * false tells the caller to stop. Below API 23 the permissions come from install time and true
     * is returned.
     */
    public boolean checkStoragePermission(Boolean isShare){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED&&checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)  {
                Log.v("PERMISSION_LOG","Permission is granted");
                return true;
            } else {
                Log.v("PERMISSION_LOG","Permission is revoked");
                if (isShare) {
                    ActivityCompat.requestPermissions(VideoActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                } else {
                    ActivityCompat.requestPermissions(VideoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
                return false;
            }
        }else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PERMISSION_LOG","Permission is granted");
            return true;
        }
    }

    /**
     * Copies the item into the fields that download, share, like and history use, and refreshes
     * the header. videoUrl is the base url with spaces turned into %20, followed by the item's own
     * path. If a count is not numeric, parseLong throws after the earlier fields are already set,
     * so the header keeps the previous video's text while videoUrl points at the new one.
     */
    public void bindVideo(CategoryDataModel video) {
        try {
            videoId = video.getId();
            categoryName = video.getCategoryName();
            title = video.getVideoName();
            videoThumb = video.getVideoThumb();
            // Example: a base ending in "my videos/" becomes "my%20videos/", and the item path
            // "a.mp4" is appended to it.
            videoUrl =MainActivity.videoBaseUrl.replaceAll(" ", "%20")+ video.getVideoUrl();
            viewCount = Long.parseLong(video.getViewCount());
            likeCount = Long.parseLong(video.getLikeCount());
            duration = video.getDuration();

            String fileName = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
            File file = new File(getDownloadDirectory(),fileName);
            // getColor(int) needs API 23, so on older devices the download icon keeps its current
            // tint. Blue marks a file already present in the download folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(file.exists()){
                    downloadImage.setColorFilter(getColor(R.color.colorBlue));
                    downloadTextView.setTextColor(getColor(R.color.colorBlue));
                }else{
                    downloadImage.setColorFilter(getColor(R.color.colorBlack));
                    downloadTextView.setTextColor(getColor(R.color.defaultTextColor));
                }
            }
            videoNameView.setText(video.getVideoName());
            viewCountView.setText(formatCount(viewCount) + " views");
            likeCountView.setText(formatCount(likeCount) + " likes");
            // The heart icon comes from the local like store, not from the server's like count.
            if (likeStore.isFavorite(videoId)) {
                likeImage.setImageResource(R.drawable.like_red);
            } else {
                likeImage.setImageResource(R.drawable.like_video_icon);
            }
        } catch (Exception exec) {
            exec.printStackTrace();
        }
    }

    /**
     * Changes only the static count and its label; the local like store is written by the click
     * handler before this call.
     */
    private void addLike(String categoryName, String videoId) {
        likeCount += 1;
        likeCountView.setText(formatCount(likeCount) + " likes");
    }

    @Override
    public void onShare(String url) {
        shareVideo(url);
    }

    /**
     * Checks permission with the share code. A file that is already downloaded is shared at once;
     * otherwise downloadVideo is called with isShare true, and DownloadTask shares the file when
     * it finishes.
     */
    public void shareVideo(String url) {
        try {
            requestedUrl = url;
            if (!checkStoragePermission(true)) {
                return;
            }
            String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
            File file = new File(getDownloadDirectory(),fileName);
            if(file.exists()){
                shareFile(file);
            }else{
                downloadVideo(url,true);
            }

        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * The content uri comes from the FileProvider registered under the package name plus
     * ".provider". getUriForFile throws when no such provider covers the download folder, and the
     * catch below swallows that, so no chooser appears. The grant flags let the receiving app open
     * the uri.
     */
    private void shareFile(File file) {
        if(file != null){
            try{
                Uri contentUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share video File"));
            }catch (Exception exce){
                exce.printStackTrace();
            }
        }
    }

    /**
     * Downloads one url on a background thread. The dialog widgets are held through weak
     * references so the task does not keep them alive. When a reference has been cleared, get()
     * returns null, and the NullPointerException that follows is caught in each callback.
     */
    private class DownloadTask extends AsyncTask<String, String, String> {

        private String url;
        private boolean shareAfterDownload;
        private WeakReference<ProgressBar> progressBarRef;
        private WeakReference<TextView> percentTextRef;
        private WeakReference<TextView> statusTextRef;
        private WeakReference<TextView> okButtonRef;
        /**
         * Set once in the constructor from the encoded url, so the write, the delete on failure,
         * the media scan and the share all use the same file.
         */
        private String fileName = "";

        public DownloadTask(String videoUrl, String isShare, ProgressBar progressbar, TextView percentText,TextView statusText, TextView okButton) {
            this.percentTextRef = new WeakReference<>(percentText);
            this.okButtonRef = new WeakReference<>(okButton);
            this.statusTextRef = new WeakReference<>(statusText);
            this.progressBarRef = new WeakReference<>(progressbar);
            // Spaces become %20 before the name is taken, so "my clip.mp4" is saved as
            // "my%20clip.mp4".
            this.url = videoUrl.replaceAll(" ", "%20");
            this.shareAfterDownload = Boolean.parseBoolean(isShare);
            Logger.log("videoUrl===","===="+this.url);
            Logger.log("isShare===","===="+isShare);
            this.fileName = this.url.substring(this.url.lastIndexOf('/') + 1, this.url.length());
            Logger.log("fileName===","===="+this.fileName);
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(this.url.replaceAll(" ", "%20"));
                URLConnection connection = url.openConnection();
                // This first connection is used only for the Content-Length header.
                // url.openStream() below opens a second connection that carries the data.
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // FileOutputStream overwrites any file with the same name.
                File file = new File(getDownloadDirectory(),fileName);    //create a new file, to save the downloaded file

                // Output stream to write file
                output = new FileOutputStream(file);

                // Reads in chunks of up to 1024 bytes, and each chunk publishes a progress value,
                // so a large file sends many small updates.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // total is a long, so total * 100 cannot overflow for files over about 21 MB.
                // Example: 512,000 of 1,024,000 bytes gives 50. If the server sends no length,
                // getContentLength returns -1 and the percent comes out negative. A length of 0
                // makes the long division throw, which ends in the catch below, as a dropped
                // connection does; the catch deletes the partial file.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    Log.d("TAG", "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The header's download icon can only be changed on the UI thread, so it is posted
                // there once the file is complete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                downloadImage.setColorFilter(getColor(R.color.colorBlue));
                                downloadTextView.setTextColor(getColor(R.color.colorBlue));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // This text becomes the dialog's status line in onPostExecute.
                return "Downloaded at: " + new File(getDownloadDirectory(), fileName);

            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("Error: ", e.getMessage());
                // A download that breaks off leaves no part of the file behind.
                new File(getDownloadDirectory(), fileName).delete();
            } finally {
                // On success the streams were already closed above; closing them again here has no
                // effect. On failure this is the only close.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached only when the catch ran, meaning the download failed.
            return "Something went wrong";
        }


        @Override
        protected void onPostExecute(String message) {
            try{
                File file = new File(getDownloadDirectory(),fileName);
                if(file.exists()){
                    scanFile(file);
                }
                if(shareAfterDownload){
                    if(file.exists()){
                        shareFile(file);
                    }
                }
                okButtonRef.get().setVisibility(View.VISIBLE);
                statusTextRef.get().setText(message);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            try{
                if (NetworkUtil.isConnected(VideoActivity.this)) {
                    progressBarRef.get().setProgress(Integer.parseInt(progress[0]));
                    percentTextRef.get().setText(Integer.parseInt(progress[0]) + "%");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            try{
                if (NetworkUtil.isConnected(VideoActivity.this)) {
                    progressBarRef.get().setProgress(0);
                    percentTextRef.get().setText(0 + "%");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            super.onPreExecute();
        }

    }

    /**
     * Broadcasts the file's uri to the media scanner so the video can be indexed and appear in
     * media apps.
     */
    private void scanFile(File file){
        try {
            Uri uri = Uri.fromFile(file);
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(scanFileIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        if (PlayerManager.getInstance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                downloadVideo(videoUrl,false);
                break;
            case R.id.like:
                try {
                    // Tapping again toggles the like. Unliking removes the store entry and lowers
                    // the local count by one; liking stores it and raises the count through
                    // addLike. Neither path contacts a server.
                    if (likeStore.isFavorite(videoId)) {

                        likeStore.deleteFavorite(videoId);
                        likeCount -= 1;
                        likeCountView.setText(formatCount(likeCount) + " likes");
                        likeImage.setImageResource(R.drawable.like_video_icon);
                    } else {
                        likeStore.setFavorite(videoId, true);
                        likeImage.setImageResource(R.drawable.like_red);
                        addLike(categoryName, videoId);
                    }
                } catch (Exception exec) {
                    exec.printStackTrace();
                }
                break;
            case R.id.share:
                // Shows a short toast, then starts the share flow for the video currently bound.
                Toast.makeText(this, "share", Toast.LENGTH_SHORT).show();
                shareVideo(videoUrl);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration globalConfig) {
        super.onConfigurationChanged(globalConfig);
        PlayerManager.getInstance().onConfigurationChanged(globalConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The continue store stays open for the player's release, which comes after this.
        likeStore.close();
        historyStore.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "multiple_requests", 1L));
        setContentView(R.layout.activity_video);
        super.initBaseViews();
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is created in code and added to its container; loadAd gives it a size before
        // requesting an ad.
        adView = new AdView(this);
        adView.setAdUnitId(AdIds.adUnitId);
        adContainer.addView(adView);
        loadAd();
        final ApiService Service = RetrofitClient.getClient().create(ApiService.class);
        try {
            // A missing extra makes videoList null, and the get below throws; the outer catch then
            // leaves the screen with no list or player. position defaults to 0.
            videoList = (ArrayList<CategoryDataModel>) getIntent().getSerializableExtra("arraylist");
            position = getIntent().getIntExtra("position", 0);
            // The like and history stores are closed in onDestroy; the continue store is closed by
            // the player's onRelease once the activity is destroyed.
            likeStore = new LikeDatabase(this);
            likeStore.openDatabases();
            historyStore = new HistoryDatabase(this);
            historyStore.openDatabases();
            continueStore = new ContinueDatabase(this);
            continueStore.openDatabases();
            // An out-of-range position throws here, before the adapter and the listeners are set
            // up.
            final CategoryDataModel item=videoList.get(position);
            relatedRecyclerView = findViewById(R.id.related_recyclerview);
            // The adapter receives the whole list and this activity as its listener for video
            // clicks, downloads and shares; row 0 is the header row that contains video_view.
            relatedAdapter = new RelatedVideosAdapter(VideoActivity.this, videoList, this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            relatedRecyclerView.setLayoutManager(layoutManager);
            relatedRecyclerView.setAdapter(relatedAdapter);
            relatedAdapter.notifyDataSetChanged();
            // Runs after the RecyclerView has laid out, when layoutManager.findViewByPosition(0) can return a view.
            // findHeaderViews must come before bindVideo, which writes into those views, and the
            // click listeners need the layouts it finds.
            relatedRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    relatedRecyclerView.getLocationInWindow(locationBuffer);
                    try{
                        // Row 0 is null if it has not been laid out or has scrolled away, and then
                        // findHeaderViews throws into the catch below, leaving nothing playing.
                        final View view = layoutManager.findViewByPosition(0);
                        findHeaderViews(view);
                        bindVideo(item);
                        // Starts the url that bindVideo just built, in the player view of row 0.
                        currentVideoView = layoutManager.findViewByPosition(0).findViewById(R.id.video_view);
                        if(currentVideoView != null){
                            currentVideoView.setVideoPath(videoUrl);
                            currentVideoView.getPlayer().start();
                        }
                        likeLayout.setOnClickListener(VideoActivity.this);
                        shareLayout.setOnClickListener(VideoActivity.this);
                        downloadLayout.setOnClickListener(VideoActivity.this);

                        // The callbacks are attached to videoView only; most of them just log.
                        videoView.setPlayerListener(new PlayerListener() {
                            @Override
                            public void onTargetStateChange(int oldState, int newState) {
                                Log.d("-------->>","onTargetStateChange");
                            }

                            @Override
                            public void onDisplayModelChange(int oldModel, int newModel) {
                                Log.d("-------->>","onDisplayModelChange");
                            }

                            @Override
                            public void onCurrentStateChange(int oldState, int newState) {
                                Log.d("-------->>","onCurrentStateChange");
                            }

                            @Override
                            public void onSeekComplete(GiraffePlayer player) {
                                Log.d("-------->>","onSeekComplete");
                            }

                            @Override
                            public void onBufferingUpdate(GiraffePlayer player, int percent) {
                                Log.d("-------->>","onBufferingUpdate");
                            }

                            @Override
                            public void onLazyLoadProgress(GiraffePlayer player, int progress) {
                                Log.d("-------->>","onLazyLoadProgress");
                            }

                            @Override
                            public void onPreparing(GiraffePlayer player) {
                                Log.d("-------->>","onPreparing");
                            }

                            @Override
                            public void onPrepared(GiraffePlayer player) {
                                Log.d("-------->>","onPrepared "+player.getDuration());
                                // The view count display is bumped only when videoView.isCurrentActivePlayer() returns
                                // true.
                                if(videoView.isCurrentActivePlayer()){
                                    incrementViewCount(categoryName,videoId);
                                }
                            }

                            @Override
                            public void onStart(GiraffePlayer player) {
                                Log.d("-------->>","onStart");
                            }

                            @Override
                            public void onPause(GiraffePlayer player) {
                                Log.d("-------->>","onPause");
                            }

                            @Override
                            public void onCompletion(GiraffePlayer player) {
                                Log.d("-------->>","onCompletion");
                                try{
                                    // Saves the finished video to history with its counts already
                                    // formatted as text, for example "1.5k", not as raw numbers.
                                    historyStore.insertEntry(videoId, categoryName, title, videoThumb, videoUrl, formatCount(viewCount), formatCount(likeCount), duration);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public boolean onError(GiraffePlayer player, int what, int extra) {
                                Log.d("-------->>","onError");
                                return false;
                            }

                            @Override
                            public boolean onInfo(GiraffePlayer player, int what, int extra) {
                                Log.d("-------->>","onInfo");
                                return false;
                            }

                            @Override
                            public void onTimedText(GiraffePlayer player, IjkTimedText ijkTimedText) {
                                Log.d("-------->>","onTimedText");

                            }

                            @Override
                            public void onRelease(GiraffePlayer player) {
                                Log.d("-------->>","onRelease : "+ player.getDuration()+" ==> "+player.getCurrentPosition());
                                Log.d("======>>>>22",""+ player.getCurrentPosition());

                                // Finds which list item the released player was showing by
                                // comparing each item's full url with the player's uri. The fields
                                // are not used because onVideoClick has already rebound them
                                // before the release. The last match wins, and with no match pos
                                // stays 0, so the entry is saved under the first item.
                                int pos=0;
                                for(int i=0;i<videoList.size();i++){
                                    if((MainActivity.videoBaseUrl.replaceAll(" ", "%20")+videoList.get(i).getVideoUrl()).equals(player.getVideoInfo().getUri().toString())){
                                        pos=i;
                                    }
                                }

                                Logger.log("----->>>pos",""+pos);
                                Logger.log("----->>>name",videoList.get(pos).getVideoName()+" ==>> old: "+title);

                                // Saves the resume point as the player's current position,
                                // converted to text, together with the matched item's id, name,
                                // thumbnail, formatted like count and duration.
                                continueStore.insertEntry(videoList.get(pos).getId(),videoList.get(pos).getVideoName(),videoList.get(pos).getVideoThumb(),String.valueOf(player.getVideoInfo().getUri()),formatCount(Long.parseLong(videoList.get(pos).getLikeCount())),videoList.get(pos).getDuration(),String.valueOf(player.getCurrentPosition()));
                                // The release that follows the screen's destroy is the store's last use.
                                if (isDestroyed()) {
                                    continueStore.close();
                                }
                            }

                            @Override
                            public void onLazyLoadError(GiraffePlayer player, String s) {
                                Log.d("-------->>","onLazyLoadError");
                            }
                        });
                    }catch (Exception e1){
                        Logger.log("EXception : ",e1.toString());
                    }

                }
            });


            // When scrolling stops, the player returns to normal display if the header row is the
            // first visible row. Otherwise it switches to a floating window so playback stays
            // visible while the list is browsed.
            relatedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if(newState==RecyclerView.SCROLL_STATE_IDLE) {
                        if (currentVideoView != null) {
                            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                currentVideoView.getPlayer().setDisplayModel(GiraffePlayer.DISPLAY_NORMAL);
                            }else{
                                try {
                                    currentVideoView.getPlayer().setDisplayModel(GiraffePlayer.DISPLAY_FLOAT);
                                }catch (Exception e){
                                    Logger.log("EXception",e.toString());
                                }

                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

            });
        } catch (Exception exec) {
            exec.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the download restarts with the url it was asked for.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            Log.v("Video Activity","Permission: "+permissions[0]+ "was "+grantResults[0]);
            if(requestCode == 1) {
                downloadVideo(requestedUrl,true);
            }else if(requestCode == 2) downloadVideo(requestedUrl,false);
        }
    }

    /**
     * Creates the "Funny Videos" folder in external storage root whenever it is missing; the
     * mkdirs result is not checked, so every caller gets the same path either way.
     */
    private File getDownloadDirectory(){
        File rootFile= new File(Environment.getExternalStorageDirectory(),"Funny Videos");
        if(!rootFile.exists()) {
            rootFile.mkdirs();
        }
        return rootFile;
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * Example: 1080 px at density 3.0 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a request that registers a test device, then sets the adaptive size on the banner,
     * which must have a size before loadAd is called.
     */
    private void loadAd(){
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();

        AdSize adSize = getAdSize();

        // Set the ad size on the ad view.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

}
