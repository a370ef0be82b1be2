// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig: keeps the font request, which nothing here can answer.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final FontRequest fontRequest;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        fontRequest = request;
    }

    @Override
    Throwable loadFailure() {
        return new IllegalStateException("no downloadable-font provider: cannot load '" + fontRequest.getQuery()
                + "' from " + fontRequest.getProviderAuthority());
    }
}
