// Stand-in for androidx.emoji's EmojiCompat. This host has no downloadable-font provider, so no emoji font is
// loaded: init ends by calling each registered callback's onFailed on the main looper (the truthful outcome of a
// font request nothing can answer), and the Emoji views draw emoji with the platform font as plain text.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EmojiCompat {
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /** Callbacks registered on the config hear the outcome after this returns. */
    public static EmojiCompat init(Config config) {
        final List<InitCallback> callbacks = new ArrayList<>(config.initCallbacks);
        final Throwable failure = config.loadFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InitCallback callback : callbacks) callback.onFailed(failure);
        });
        return new EmojiCompat(config);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        final Set<InitCallback> initCallbacks = new LinkedHashSet<>();
        boolean replaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback callback) {
            if (callback == null) throw new NullPointerException("initCallback cannot be null");
            initCallbacks.add(callback);
            return this;
        }

        /** Why no emoji font could be loaded for this config. */
        abstract Throwable loadFailure();
    }
}
