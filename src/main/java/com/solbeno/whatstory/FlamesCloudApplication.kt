/*
 * Sets up process-wide state when the app starts: a lazily built Kodein graph of auth, storage,
 * repository, provider and permission services plus many view model factories, then emoji fonts,
 * notification channels, push token upload, the ads SDK and a connection listener. Most bindings
 * come from helper classes that receive the builder and are invoked at once, while the splash
 * factory is built inline from two injected instances. onCreate first stores the application in a
 * companion field so the static context getter works, then reads the repository, store and auth
 * managers out of the graph, which forces the graph to be built.
 */
package com.solbeno.whatstory

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import com.google.android.gms.ads.MobileAds
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.PreferencesManager
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.provider.buckets.BucketsProvider
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModelFactory
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModelFactory
import com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModelFactory
import com.solbeno.whatstory.ui.chat.list.ChatsListViewModelFactory
import com.solbeno.whatstory.ui.collection.CollectionViewModelFactory
import com.solbeno.whatstory.ui.feedback.FeedbackViewModelFactory
import com.solbeno.whatstory.ui.follow_list.FollowListViewModelFactory
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModelFactory
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModelFactory
import com.solbeno.whatstory.ui.gallery.media.folders_list.FoldersListViewModelFactory
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListViewModelFactory
import com.solbeno.whatstory.ui.main.collections.CollectionsListViewModelFactory
import com.solbeno.whatstory.ui.main.container.MainActivityViewModelFactory
import com.solbeno.whatstory.ui.main.downloads.DownloadsViewModelFactory
import com.solbeno.whatstory.ui.main.following.FollowingViewModelFactory
import com.solbeno.whatstory.ui.main.home.HomeViewModelFactory
import com.solbeno.whatstory.ui.main.trending.TrendingViewModelFactory
import com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModelFactory
import com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModelFactory
import com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModelFactory
import com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModelFactory
import com.solbeno.whatstory.ui.register.user_info.UserInfoViewModelFactory
import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactory
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModelFactory
import com.solbeno.whatstory.ui.search.stories.SearchStoriesViewModelFactory
import com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModelFactory
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModelFactory
import com.solbeno.whatstory.ui.settings.navigation.SettingsNacViewModelFactory
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModelFactory
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModelFactory
import com.solbeno.whatstory.ui.splash.SplashViewModelFactory
import com.solbeno.whatstory.ui.story.create.StoryCreateViewModelFactory
import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModelFactory
import com.solbeno.whatstory.ui.studio.content.ContentViewModelFactory
import com.solbeno.whatstory.ui.user.UserProfileViewModelFactory
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

class FlamesCloudApplication : Application(), DIAware {
    /**
     * DI.lazy runs this block only when the graph is first queried, for example by the delegated
     * lookups in onCreate; AuthManager is a singleton, so every lookup in this graph returns the
     * same object.
     */
    override val di: LazyDI = DI.lazy {
        import(androidXModule(this@FlamesCloudApplication))
        bind<AuthManager>() with singleton { AuthManager() }
        // Inside this block, this is the DI builder rather than the application; each helper is
        // constructed with it and called immediately, and the binding it returns carries its own
        // scope, as PermissionsBindingLambda shows.
        bind<StoreManager>() with StoreManagerBinding(this)()
        bind<StorageManager>() with StorageManagerBinding(this)()
        bind<FlamesCloudRepository>() with FlamesCloudRepositoryBinding(this)()
        bind<BucketsProvider>() with BucketsProviderBinding(this)()
        bind<FlamesCloudContentProvider>() with FlamesCloudContentProviderBinding(this)()
        bind<ResetPasswordProvider>() with ResetPasswordProviderBinding(this)()
        bind<DynamicLinksManager>() with DynamicLinksManagerSingletonBinding(this)()
        bind<Permissions>() with PermissionsBindingLambda(this)()
        // provider builds a fresh SplashViewModelFactory on every lookup; both arguments are
        // resolved by their parameter types, so their bindings must exist or Kodein throws when
        // the factory is requested.
        bind<SplashViewModelFactory>() with provider {
            SplashViewModelFactory(
                instance(),
                instance()
            )
        }
        // Bindings are keyed by type, so binding the same factory type twice raises Kodein's
        // overriding error unless overriding is enabled.
        bind<RegisterNavViewModelFactory>() with RegisterNavViewModelFactoryBinding(this)()
        bind<PhoneLoginViewModelFactory>() with PhoneLoginViewModelBinding(this)()
        bind<VerifyPhoneViewModelFactory>() with VerifyPhoneViewModelFactoryBinding(this)()
        bind<UserInfoViewModelFactory>() with UserInfoViewModelFactoryBinding(this)()
        bind<ResetPasswordViewModelFactory>() with ResetPasswordViewModelFactoryBinding(this)()
        bind<MainActivityViewModelFactory>() with MainActivityViewModelFactoryBinding(this)()
        bind<HomeViewModelFactory>() with HomeViewModelBinding(this)()
        bind<TrendingViewModelFactory>() with TrendingViewModelFactoryBinding(this)()
        bind<FollowingViewModelFactory>() with FollowingViewModelBinding(this)()
        bind<CollectionsListViewModelFactory>() with CollectionsListViewModelBinding(this)()
        bind<DownloadsViewModelFactory>() with DownloadsViewModelFactoryBinding(this)()
        bind<CollectionViewModelFactory>() with CollectionViewModelFactoryBinding(this)()
        bind<StoryCreateViewModelFactory>() with StoryCreateViewModelFactoryBinding(this)()
        bind<StoryDetailsViewModelFactory>() with StoryDetailsViewModelFactoryBinding(this)()
        bind<ImageViewerViewModelFactory>() with ImageViewerFactoryBinding(this)()
        bind<ReasonsViewModelFactory>() with ReasonsViewModelFactoryBinding(this)()
        bind<AdditionalReasonsViewModelFactory>() with AdditionalReasonsViewModelFactoryBinding(this)()
        bind<FeedbackViewModelFactory>() with FeedbackViewModelFactoryBinding(this)()
        bind<UserProfileViewModelFactory>() with UserProfileViewModelFactoryBinding(this)()
        bind<FollowListViewModelFactory>() with FollowListViewModelFactoryBinding(this)()
        bind<SearchStoriesViewModelFactory>() with SearchStoriesViewModelFactoryBinding(this)()
        bind<SearchProfilesViewModelFactory>() with SearchProfilesViewModelFactoryBinding(this)()
        bind<ChatsListViewModelFactory>() with ChatsListViewModelFactoryBinding(this)()
        bind<ChatRoomViewModelFactory>() with ChatRoomViewModelFactoryBinding(this)()
        bind<ConversationViewModelFactory>() with ConversationViewModelFactoryBinding(this)()
        bind<MediaBrowserViewModelFactory>() with MediaBrowserViewModelFactoryBinding(this)()
        bind<MediaGalleryViewModelFactory>() with MediaGalleryViewModelFactoryBinding(this)()
        bind<FoldersListViewModelFactory>() with FoldersListViewModelFactoryBinding(this)()
        bind<MediaListViewModelFactory>() with MediaListViewModelFactoryBinding(this)()
        bind<ImageCropperViewModelFactory>() with ImageCropperViewModelFactoryBinding(this)()
        bind<SettingsNacViewModelFactory>() with SettingsNacViewModelBinding(this)()
        bind<ProfileSettingsViewModelFactory>() with ProfileSettingsViewModelFactoryBinding(this)()
        bind<AboutSettingsViewModelFactory>() with AboutSettingsViewModelFactoryBinding(this)()
        bind<PrivacySettingsViewModelFactory>() with PrivacySettingsViewModelFactoryBinding(this)()
        bind<MonetizationViewModelFactory>() with MonetizationViewModelFactoryBinding(this)()
        bind<ContentViewModelFactory>() with ContentViewModelFactoryBinding(this)()
    }

    companion object {
        /**
         * Stays null until onCreate assigns it and is never reset afterwards.
         */
        private var sApplication: Application? = null

        val context: Context?
                get() {
                    // Hands out the application-level context rather than the Application; before
                    // onCreate the safe call makes it null.
                    return sApplication?.applicationContext
                }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so that code reached from the steps below can already
        // read context.
        sApplication = this
        // These delegates resolve lazily on first read: authManager and storeManager when passed
        // to setUserToken, repository only at the final step.
        val repository: FlamesCloudRepository by instance()
        val storeManager: StoreManager by instance()
        val authManager: AuthManager by instance()
        initEmojiCompat()
        initializeNotificationChannels()
        setUserToken(authManager, storeManager)
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        // First read of repository, so the graph supplies it here; the listener starts after the
        // ads SDK initialization has been requested.
        repository.listenToUserConnection()
    }

    /**
     * Configures EmojiCompat to fetch its emoji font through the Google Play Services downloadable
     * fonts provider instead of bundling it.
     */
    private fun initEmojiCompat() {
        // Authority, package, font query and certificate array must all match the provider; the
        // certificates let the system verify the provider package.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        val config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
        // setReplaceAll(true) draws every emoji EmojiCompat knows with the downloaded font, not
        // only those the system font lacks; the setter returns the same config, so the callback
        // registered next also reaches init.
        val emojiConfig = config.setReplaceAll(true)
        emojiConfig.registerInitCallback(EmojiInitCallback())
        // Loading continues asynchronously; until it completes emoji use the system font, and the
        // outcome goes to EmojiInitCallback.
        EmojiCompat.init(config)
    }

    /**
     * Both channels are created on every launch; creating a channel whose ID already exists
     * updates at most its name and description and leaves user-changed sound and importance alone.
     */
    private fun initializeNotificationChannels() {
        createDefaultNotificationChannel()
        createDownloadNotificationChannel()
    }

    // Stores the current user's notification token once, if not already saved.
    private fun setUserToken(authManager: AuthManager, storeManager: StoreManager) {
        // Skips when nobody is signed in or the preference says a token was already saved; the
        // lookup is asynchronous and SetUserTokenCallback stores the token once the task finishes.
        if (authManager.isLoggedIn() && !PreferencesManager.getNotificationTkExists()) {
            authManager.getCurrentUserTokenId(SetUserTokenCallback(storeManager))
        }
    }

    private fun createDownloadNotificationChannel() {
        // Notification channels exist only from API 26 (Oreo), so older versions skip channel
        // creation entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.download_channel_name)
            val channelDescription = getString(R.string.download_channel_description)
            val channel = NotificationChannel(
                getString(R.string.DOWNLOAD_CHANNEL_ID), channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = channelDescription
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.default_channel_name)
            val channelDescription = getString(R.string.default_channel_description)
            val channel = NotificationChannel(
                getString(R.string.DEFAULT_CHANNEL_ID), channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = channelDescription
            // Tags the custom sound with ringtone usage and sonification content type, which the
            // system uses to pick its volume stream and audio handling.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val soundUri =
                Uri.parse("android.resource://" + packageName + "/" + R.raw.percussive_tone)
            // Sound and vibration must be set before createNotificationChannel, because the app
            // can no longer change them on an existing channel.
            channel.setSound(soundUri, audioAttributes)
            channel.enableVibration(true)
            // Durations alternate off and on in milliseconds: wait 0 ms, then vibrate once for 700
            // ms.
            channel.vibrationPattern = longArrayOf(0, 700)
            channel.shouldVibrate()
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}

/**
 * File-level compile-time constant, inlined into any code that uses it as a tag.
 */
const val TRACE_TAG = "Trace_FlamesCloud"
