/*
 * TimerTask that, when the timer fires, posts a PostRunnable to the fragment's Handler so the work
 * leaves the Timer thread; siteId picks which fragment class is cast to.
 */
package app.fragments;

import androidx.leanback.app.VerticalGridSupportFragment;

import app.common.PostRunnable;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final VerticalGridSupportFragment fragment;
    // 0 for CategoryGridFragment, any other value for MovieListFragment
    public int siteId;

    public DelayedPostTask(CategoryGridFragment self) {
        this(self, 0);
    }

    public DelayedPostTask(MovieListFragment self) {
        this(self, 1);
    }

    /**
     * siteId must match the fragment's class, or the cast in run() throws ClassCastException.
     */
    public DelayedPostTask(VerticalGridSupportFragment self, int siteId) {
        this.fragment = self;
        this.siteId = siteId;
    }

    @Override
    public void run() {
        switch (this.siteId) {
            case 0:
                ((CategoryGridFragment) this.fragment).handler.post(new PostRunnable(this, 3));
                return;
            default:
                ((MovieListFragment) this.fragment).handler.post(new PostRunnable(this, 4));
                return;
        }
    }
}
