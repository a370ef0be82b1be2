// Glue for the Cloud Storage stand-in: lets Glide load a StorageReference from its stored file. Declared in the app
// manifest as <meta-data android:name="com.google.firebase.storage.StorageGlideModule" android:value="GlideModule"/>.
package com.google.firebase.storage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;
import java.io.InputStream;

/**
 * Registers a Glide loader that turns each StorageReference into its stored file and hands that to
 * Glide's File-to-InputStream loader; no builder options are changed.
 */
public class StorageGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(StorageReference.class, InputStream.class, new ModelLoaderFactory<StorageReference, InputStream>() {
            @Override
            public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
                ModelLoader<File, InputStream> files = factory.build(File.class, InputStream.class);
                return new ModelLoader<StorageReference, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
                        return files.buildLoadData(model.file(), width, height, options);
                    }

                    @Override
                    public boolean handles(StorageReference model) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
