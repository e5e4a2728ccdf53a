/*
 * Plays one movie or episode on a TV screen with ExoPlayer driven through a Leanback glue, taking
 * what to play from the hosting activity's intent extras in onCreate. preparePlayer builds the
 * HTTP data source, the player and the glue, then searches the stored recent-movies list for an
 * entry matching every field to find a resume position; a nonzero position opens a
 * start-over/resume dialog, otherwise startPlayback runs at once. savePositionAndRelease writes
 * the current position back to that list once viewing passes five minutes, then frees the player.
 * The lifecycle callbacks pair preparation and release by SDK level, so the player exists only
 * while the screen is shown.
 */
package com.calvirel.tv.player;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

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
import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.RecentMovies;

import playback.ResumeDialogClickListener;
import playback.MoviePlayerListener;
import playback.VideoPlaybackGlue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoviePlaybackFragment extends VideoSupportFragment {

    public VideoPlaybackGlue playbackGlue;
    public LeanbackPlayerAdapter leanbackPlayerAdapter;
    public ExoPlayer player;
    public ArrayList<RecentMovies> recentMovies = new ArrayList<>();
    public SharePreferenceData preferenceData;

    /**
     * Compared with getCurrentPosition, which is in milliseconds: 300000 ms is five minutes, so
     * shorter viewing is never saved.
     */
    private static long MAX_DURATION_SAVE_POSITION = 300000;
    /**
     * Built in preparePlayer and read by buildMediaSource, so preparePlayer must run before any
     * media source is built.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    /**
     * Start offset in milliseconds: first the "position" extra, then replaced by a matching recent
     * entry's saved position; a nonzero value makes preparePlayer show the resume dialog.
     */
    public long position = 0;
    public String movieId;
    public String title;
    public String image;
    public String episode;
    public String link;
    public String refer;
    public String origin;
    public String user_agent;
    /**
     * Index of the matching recent entry, or -1 after preparePlayer when none matched.
     */
    public int recentIndex = 0;






    /**
     * DASH, HLS and progressive sources share dataSourceFactory, so they get its user agent and
     * headers; RTSP uses its own factory without them, and any other inferred type throws
     * IllegalStateException.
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
     * Produces "Dalvik/<vm version> (Linux; U; Android <release>; <model> Build/<id>)"; release
     * falls back to "1.0" when empty, and the model is added only on release builds whose codename
     * is "REL".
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
     * Must run after onCreate, because user_agent, refer and every field compared below are read
     * here and must be non-null.
     */
    public final void preparePlayer() {
        // The generated agent replaces "default" or empty, and that replaced value is what later
        // gets compared and saved.
        if(user_agent.equals("default") || user_agent.equals("")){
            user_agent = buildUserAgent();
        }
        // A referer shorter than three characters counts as absent and no Referer or Origin header
        // is sent; otherwise both go on every request from this factory.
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
        // 16 is the interval in milliseconds at which the adapter refreshes the glue's progress.
        leanbackPlayerAdapter = new LeanbackPlayerAdapter(getActivity(), player, 16);
        playbackGlue = new VideoPlaybackGlue(getActivity(), leanbackPlayerAdapter);
        playbackGlue.setHost(new VideoSupportFragmentGlueHost(this));
        // Playback then starts by itself once the player reports it is prepared.
        playbackGlue.playWhenPrepared();

        preferenceData = new SharePreferenceData(getActivity());
        recentMovies = preferenceData.getRecentMoviesData();
        // An empty list lets the loop below and savePositionAndRelease work when nothing has been
        // stored yet.
        if (recentMovies == null){
            recentMovies = new ArrayList<>();
        }

        recentIndex = -1;
        if (recentMovies.size()>0){
            for (int i = 0; i<recentMovies.size(); i++){
                // All eight fields must be equal, so the same movie with a different link, referer
                // or user agent counts as a new entry.
                if (this.movieId.equals(recentMovies.get(i).getId()) &&
                        this.title.equals(recentMovies.get(i).getTitle()) &&
                        this.image.equals(recentMovies.get(i).getBannerImage()) &&
                        this.episode.equals(recentMovies.get(i).getEpisode()) &&
                        this.link.equals(recentMovies.get(i).getLink()) &&
                        this.refer.equals(recentMovies.get(i).getRefer()) &&
                        this.origin.equals(recentMovies.get(i).getOrigin()) &&
                        this.user_agent.equals(recentMovies.get(i).getUserAgent())){
                    // Overrides the intent's position; break keeps the first match if duplicates
                    // exist.
                    position = recentMovies.get(i).getPosition();
                    recentIndex = i;
                    break;
                }
            }

            // The matched entry is removed so that savePositionAndRelease re-adds it at the end.
            // If nothing matched, no entry is removed.
            if (recentIndex != -1){
                recentMovies.remove(recentIndex);
            }

        }

        // A nonzero position from the intent or a matched entry lets the user choose through the
        // dialog; zero plays immediately from the start.
        if (position != 0){
            final Dialog dialog = new Dialog(getActivity());
            // requestFeature must come before setContentView, or Android throws.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.resume_or_start_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button startOver = (Button)dialog.findViewById(R.id.startover);
            Button resume = (Button)dialog.findViewById(R.id.resume);

            // 0 starts over, 1 resumes from the saved position
            startOver.setOnClickListener(new ResumeDialogClickListener(this, dialog, 0));
            resume.setOnClickListener(new ResumeDialogClickListener(this, dialog, 1));
            dialog.show();
        }else {
            startPlayback(position, this.title, this.episode, this.link);
        }



        // The listener gets this fragment, so it can reach player and the public fields.
        player.addListener(new MoviePlayerListener(this));
    }

    /**
     * The source is set and prepared before seekTo moves to position in milliseconds; 0 plays from
     * the start, and title and subTitle only label the glue.
     */
    public final void startPlayback(long position, String title, String subTitle, String link){

        playbackGlue.setTitle(title);
        playbackGlue.setSubtitle(subTitle);
        BaseMediaSource videoSource = buildMediaSource(Uri.parse(link));
        player.setMediaSource(videoSource);
        player.prepare();
        player.setPlayWhenReady(true);
        player.seekTo(position);
        playbackGlue.play();
    }

    /**
     * A second call does nothing, because player is null after the first.
     */
    public final void savePositionAndRelease() {
        if (player != null) {

            // At 400000 ms an entry is written; at 200000 ms nothing is written, so the stored
            // list still keeps the entry that preparePlayer removed only in memory.
            if (player.getCurrentPosition() > MAX_DURATION_SAVE_POSITION){
                RecentMovies recentMovie = new RecentMovies(movieId, title, image, episode, link, refer, origin, user_agent, player.getCurrentPosition());

                // With 12 or more entries the front (oldest) one is dropped before appending, so a
                // 12-entry list stays at 12 with the newest last.
                if (recentMovies.size()>11){
                    recentMovies.remove(0);
                }

                recentMovies.add(recentMovie);
                preferenceData.setRecentMoviesData(recentMovies);
            }

            // Nulling the fields lets onResume see player == null and prepare again.
            player.release();
            player = null;
            playbackGlue = null;
            leanbackPlayerAdapter = null;
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras; getLong gives 0 when "position" is missing.
        Bundle bundle = getActivity().getIntent().getExtras();
        this.movieId = bundle.getString("id");
        this.title = bundle.getString("title");
        this.image = bundle.getString("image");
        this.episode = bundle.getString("episode");
        this.link = bundle.getString("vid");
        this.refer = bundle.getString("refer");
        this.origin = bundle.getString("origin");
        this.user_agent = bundle.getString("user_agent");
        this.position = bundle.getLong("position");

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (playbackGlue != null && playbackGlue.isPlaying()) {
            playbackGlue.pause();
        }
        // On API 23 and below, release pairs with preparation in onResume; on newer APIs it pairs
        // with onStart and happens in onStop, so a paused but visible screen keeps its player.
        if (Util.SDK_INT <= 23) {
            savePositionAndRelease();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            savePositionAndRelease();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On newer APIs onStart has already prepared, so this runs only if player is still null.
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
