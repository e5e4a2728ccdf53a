/*
 * Narrows the return type of Glide's RequestOptions builder methods to AppRequestOptions, so a
 * chain such as centerCrop().placeholder(...) can be stored or passed on as this subclass without
 * a cast at each step. Each override only delegates to the superclass and casts the result. The
 * cast holds because these builder methods hand back either this same object or a clone of it, and
 * Object.clone keeps the runtime class.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls keep returning this type.
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final AppRequestOptions apply(BaseRequestOptions options) {
        // Merges the given options into this one; values set in options take precedence where both
        // define them.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions autoClone() {
        // After this call, a later change produces a modified copy instead of failing the way it
        // does after lock.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public final AppRequestOptions clone() {
        // Returns a separate copy, so later changes to it leave this object as it was.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class c) {
        // Sets the resource class the load should decode to.
        return (AppRequestOptions) super.decode(c);
    }

    @Override
    public final AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses what Glide keeps in its disk cache for this load.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public final AppRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @Override
    public final AppRequestOptions encodeQuality(int i) {
        // The quality value goes to bitmap compression, where the meaningful range is 0 to 100.
        return (AppRequestOptions) super.encodeQuality(i);
    }

    @Override
    public final AppRequestOptions error(int i) {
        // This overload takes a resource id; the Drawable overload further down sets the error
        // image directly.
        return (AppRequestOptions) super.error(i);
    }

    @Override
    public final AppRequestOptions fallback(int i) {
        return (AppRequestOptions) super.fallback(i);
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final AppRequestOptions format(DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @Override
    public final AppRequestOptions frame(long l) {
        // Picks the video frame by its time in microseconds.
        return (AppRequestOptions) super.frame(l);
    }

    @Override
    public final AppRequestOptions lock() {
        // Freezes these options; later modifying calls throw unless autoClone was used.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final AppRequestOptions onlyRetrieveFromCache(boolean z) {
        // With true, a load that is not already cached fails instead of fetching.
        return (AppRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        // The optional variants skip resource types the transformation cannot handle instead of
        // failing the load.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions optionalTransform(Transformation transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public final AppRequestOptions override(int i) {
        // A single value sets both width and height; the two-argument overload below sets them
        // separately.
        return (AppRequestOptions) super.override(i);
    }

    @Override
    public final AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    public final AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public final AppRequestOptions set(Option option, Object o) {
        // Stores a typed option value that decoders and loaders can read later.
        return (AppRequestOptions) super.set(option, o);
    }

    @Override
    public final AppRequestOptions signature(Key key) {
        // The key becomes part of the cache key, so different signatures keep separate cache
        // entries.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final AppRequestOptions sizeMultiplier(float f) {
        // The multiplier must lie between 0 and 1; it scales the target size.
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public final AppRequestOptions skipMemoryCache(boolean z) {
        return (AppRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public final AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public final AppRequestOptions timeout(int i) {
        // The timeout is given in milliseconds.
        return (AppRequestOptions) super.timeout(i);
    }

    @Override
    public final AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public final AppRequestOptions transforms(Transformation[] transformations) {
        // Both transforms and the array overload of transform apply the given transformations in
        // order, as one combined transformation.
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    public final AppRequestOptions useAnimationPool(boolean z) {
        return (AppRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public final AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    public final AppRequestOptions error(Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    public final AppRequestOptions fallback(Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    public final AppRequestOptions optionalTransform(Class c, Transformation transformation) {
        return (AppRequestOptions) super.optionalTransform(c, transformation);
    }

    @Override
    public final AppRequestOptions override(int i, int i1) {
        return (AppRequestOptions) super.override(i, i1);
    }

    @Override
    public final AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final AppRequestOptions transform(Class c, Transformation transformation) {
        return (AppRequestOptions) super.transform(c, transformation);
    }

    @Override
    public final AppRequestOptions transform(Transformation[] transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }
}
