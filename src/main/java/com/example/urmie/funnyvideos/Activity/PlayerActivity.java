package com.example.urmie.funnyvideos.Activity;

import android.os.Bundle;

import com.mitron.funnyvideo.download.R;

import app.db.ContinueDatabase;
import tcking.github.com.giraffeplayer2.VideoView;
import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoInfo;

/**
 * Plays the "videoInfo" extra from the "duration" extra on. The position reached is stored for the
 * "id" extra when the player is released; a completed video leaves ContinueDatabase.
 */
public class PlayerActivity extends BaseActivity {
    public static int avFirstChar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        initBaseViews();
        VideoInfo videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
        final String id = getIntent().getStringExtra("id");
        final ContinueDatabase continueDatabase = new ContinueDatabase(this);
        continueDatabase.openDatabases();
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(videoInfo.getUri().toString()).setPlayerListener(new DefaultPlayerListener() {
            @Override
            public void onCompletion(GiraffePlayer player) {
                continueDatabase.deleteEntry(id);
            }

            @Override
            public void onRelease(GiraffePlayer player) {
                continueDatabase.updateDuration(id, String.valueOf(player.getCurrentPosition()));
                // The player is released when the screen closes: the store's last use.
                continueDatabase.close();
            }
        });
        videoView.getPlayer().seekTo(getIntent().getIntExtra("duration", 0));
        videoView.getPlayer().start();
    }
}
