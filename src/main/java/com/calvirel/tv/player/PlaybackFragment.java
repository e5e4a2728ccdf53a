/*
 * Plays a single stream URL on a TV screen with ExoPlayer through a Leanback glue, reading title,
 * URL, referer, origin and user agent from the activity's intent extras in onCreate. preparePlayer
 * builds the HTTP data source, player and glue, then starts playback from the beginning with no
 * saved position and no resume prompt. The lifecycle callbacks create the player on start or
 * resume and release it on stop or pause, choosing by SDK level so each creation has one matching
 * release.
 */
package com.calvirel.tv.player;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.VideoSupportFragment;
import androidx.leanback.app.VideoSupportFragmentGlueHost;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import playback.PlaybackPlayerListener;
import playback.VideoPlaybackGlue;

import java.util.HashMap;
import java.util.Map;

public class PlaybackFragment extends VideoSupportFragment {

    public VideoPlaybackGlue playbackGlue;
    public LeanbackPlayerAdapter leanbackPlayerAdapter;
    public ExoPlayer player;

    /**
     * Set in preparePlayer before buildMediaSource reads it, so a source cannot be built earlier.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    public String mediaUrl;
    public String title;
    public String refer;
    public String origin;
    public String user_agent;

    /**
     * DASH, HLS and progressive sources use dataSourceFactory with its headers and user agent;
     * RTSP builds its own factory, and any other inferred type throws IllegalStateException.
     */
    public final BaseMediaSource buildMediaSource(@NonNull Uri uri) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(String.valueOf(uri)));
        @Nullable
        String overrideExtension = TextUtils.isEmpty(null) ? null : ".null";
        int type = Util.inferContentType(uri, overrideExtension);
        System.out.println(type);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(mediaItem);
            case C.TYPE_RTSP:
                return new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(mediaItem);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Release falls back to "1.0" when empty, the model is appended only when the codename is
     * "REL", and the build id only when non-empty.
     */
    public final String buildUserAgent() {
        StringBuilder builder = new StringBuilder(64);
        builder.append("Dalvik").append("/");
        builder.append(System.getProperty("java.vm.version")).append(" (");
        builder.append("Linux; U; Android").append(" ");
        builder.append(Build.VERSION.RELEASE.length() > 0?Build.VERSION.RELEASE:"1.0");
        if("REL".equals(Build.VERSION.CODENAME) && Build.MODEL.length() > 0) {
            builder.append("; ").append(Build.MODEL);
        }
        if(Build.ID.length() > 0) {
            builder.append(" ").append("Build").append("/").append(Build.ID);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Needs the onCreate fields non-null; without a seek, playback always starts at position 0.
     */
    public final void preparePlayer() {
        // "default" or an empty value is swapped for the generated Dalvik-style agent.
        if(user_agent.equals("default") || user_agent.equals("")){
            user_agent = buildUserAgent();
        }
        // Referers under three characters mean no Referer or Origin header; longer ones add both
        // to every request.
        if (refer.length()<3){
            HttpDataSource.Factory dataSourceFactory1 = new DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setUserAgent(user_agent);
            dataSourceFactory = new DefaultDataSource.Factory(getActivity(), dataSourceFactory1);
            Log.d("ActivityStreamPlayer","user agent : "+buildUserAgent());
        }else {
            HttpDataSource.Factory dataSourceFactory1 = new DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setUserAgent(user_agent);
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", refer);
            headers.put("Origin", origin);
            dataSourceFactory1.setDefaultRequestProperties(headers);
            dataSourceFactory = new DefaultDataSource.Factory(getActivity(), dataSourceFactory1);
            Log.d("ActivityStreamPlayer","user agent : "+user_agent);
        }
        DefaultLoadControl loadControl = new DefaultLoadControl();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getActivity(), trackSelectionFactory);
        player = new ExoPlayer.Builder(getActivity())
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        // 16 milliseconds is how often the adapter updates the glue's progress.
        leanbackPlayerAdapter = new LeanbackPlayerAdapter(getActivity(), player, 16);
        playbackGlue = new VideoPlaybackGlue(getActivity(), leanbackPlayerAdapter);
        playbackGlue.setHost(new VideoSupportFragmentGlueHost(this));
        playbackGlue.playWhenPrepared();
        playbackGlue.setTitle(title);
        // The title also fills the subtitle, since no separate subtitle extra is read.
        playbackGlue.setSubtitle(title);
        BaseMediaSource videoSource = buildMediaSource(Uri.parse(mediaUrl));
        player.setMediaSource(videoSource);
        player.prepare();
        player.setPlayWhenReady(true);
        playbackGlue.play();

        // The listener gets this fragment, so it can reach player and the glue.
        player.addListener(new PlaybackPlayerListener(this));



    }

    @Override
    public final void onPause() {
        super.onPause();
        if (playbackGlue != null && playbackGlue.isPlaying()) {
            playbackGlue.pause();
        }
        // On API 23 and below release pairs with preparation in onResume; newer APIs release in
        // onStop to match onStart.
        if (Util.SDK_INT <= 23) {
            if (player != null) {
                player.release();
                // Nulling these lets onResume detect that the player must be rebuilt.
                player = null;
                playbackGlue = null;
                leanbackPlayerAdapter = null;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (player != null) {
                player.release();
                player = null;
                playbackGlue = null;
                leanbackPlayerAdapter = null;
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's intent must carry extras, or getString is called on null.
        Bundle bundle = getActivity().getIntent().getExtras();
        title = bundle.getString("title");
        mediaUrl = bundle.getString("vid");
        refer = bundle.getString("refer");
        origin = bundle.getString("origin");
        user_agent = bundle.getString("user_agent");

    }

    @Override
    public final void onResume() {
        super.onResume();

        // On newer APIs onStart has already prepared, so this only runs when player is still null.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (Util.SDK_INT > 23) {
            preparePlayer();
        }
    }
}
