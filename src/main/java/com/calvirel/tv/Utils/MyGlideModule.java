/*
 * Glide application module found through @GlideModule. It keeps the default builder options and
 * routes every GlideUrl that Glide loads as an InputStream through one OkHttp client.
 */
package com.calvirel.tv.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    /**
     * registry.replace drops the loaders previously registered for GlideUrl to InputStream, so
     * Glide's built-in HTTP loader no longer serves those requests.
     */
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {

        // Create an OkHttp client with the platform's default TLS settings
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        // Use OkHttp as the underlying client for Glide
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
