// Stand-in for ExoPlayer 2's BaseMediaSource: a source of one window unless a subclass says otherwise.
package com.google.android.exoplayer2.source;

public abstract class BaseMediaSource implements MediaSource {
    private Runnable onWindowCountChanged;

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public void setOnWindowCountChanged(Runnable listener) {
        onWindowCountChanged = listener;
    }

    protected void notifyWindowCountChanged() {
        if (onWindowCountChanged != null) onWindowCountChanged.run();
    }
}
