package app.common;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.leanback.app.VerticalGridSupportFragment;

import app.fragments.CategoryGridFragment;
import app.fragments.DelayedPostTask;
import app.fragments.DrawableTarget;
import app.fragments.MovieListFragment;

import com.bumptech.glide.Glide;

/**
 * Runs on a grid's handler after the selection delay and loads the selected item's image as the
 * screen background: kind 3 for CategoryGridFragment (the channel image in searchQuery), kind 4
 * for MovieListFragment (bannerImage). A failed load shows the fragment's own background.
 */
public final class PostRunnable implements Runnable {
    public final DelayedPostTask task;
    public final int kind;

    public PostRunnable(DelayedPostTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VerticalGridSupportFragment fragment = task.fragment;
        // The delay may outlast the fragment; without an activity there is nothing to draw on, and
        // Glide cannot load for a detached fragment.
        if (fragment.getActivity() == null) {
            return;
        }
        String url;
        Drawable fallback;
        DisplayMetrics metrics;
        if (kind == 3) {
            CategoryGridFragment grid = (CategoryGridFragment) fragment;
            // For channels the image URL is held in searchQuery.
            url = grid.searchQuery;
            fallback = grid.backgroundDrawable;
            metrics = grid.displayMetrics;
        } else {
            MovieListFragment grid = (MovieListFragment) fragment;
            url = grid.bannerImage;
            fallback = grid.background;
            metrics = grid.metrics;
        }
        // Loaded at the screen's pixel size. If the URL fails, the fallback drawable is shown.
        // DrawableTarget gets 0 for channels and 1 for movies.
        Glide.with(fragment).load(url).centerCrop().error(Glide.with(fragment).load(fallback))
                .into(new DrawableTarget(fragment, metrics.widthPixels, metrics.heightPixels, kind == 3 ? 0 : 1));
    }
}
