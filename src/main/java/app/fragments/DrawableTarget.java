/*
 * Glide target that receives a drawable loaded at a fixed width and height and sets it as the
 * background of a grid fragment. The kind value picks the fragment type: 0 means a
 * CategoryGridFragment and any other value a MovieListFragment. onResourceReady passes every
 * loaded resource to applyDrawable.
 */
package app.fragments;

import android.graphics.drawable.Drawable;

import androidx.leanback.app.VerticalGridSupportFragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

        public final class DrawableTarget extends SimpleTarget {
            public final VerticalGridSupportFragment fragment;
            
            /**
             * Must match the fragment's real class, or the cast in applyDrawable throws
             * ClassCastException.
             */
            public final int kind;

        public DrawableTarget(VerticalGridSupportFragment fragment, int width, int height, int kind) {
        super(width, height);
                this.kind = kind;
                this.fragment = fragment;
            }

        public final void applyDrawable(final Drawable drawable) {

            // Only the background manager differs between cases. Kind 0 uses the category grid's
            // manager; every other value, including negatives, uses the movie list's manager.
            switch (this.kind) {

                default:
        ((MovieListFragment) this.fragment).backgroundManager.setDrawable(drawable);

                    break;
                case 0:
                    ((CategoryGridFragment)this.fragment).backgroundManager.setDrawable(drawable);
                    break;
            }

                }

        @Override
        public void onResourceReady(Object resource, Transition transform) {

            switch (this.kind) {
                default:
                    applyDrawable((Drawable) resource);
                    break;

                case 0:
                    applyDrawable((Drawable) resource);
                    break;
            }

        }
    }
