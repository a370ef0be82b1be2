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
import com.solbeno.whatstory.controllers.PreferencesManager
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.ui.splash.SplashViewModelFactory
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
     * Built lazily, so no binding is resolved until the first instance() lookup, which happens in
     * onCreate. Each instance() argument is matched by its parameter type, so every constructor
     * type needs exactly one binding here.
     */
    override val di: LazyDI = DI.lazy {
        import(androidXModule(this@FlamesCloudApplication))
        bind<AuthManager>() with singleton { AuthManager() }
        bind<StoreManager>() with singleton { StoreManager() }
        bind<AppCloudDataSource>() with singleton { AppCloudDataSource() }
        bind<AppLocalDataSource>() with singleton { AppLocalDataSource() }
        bind<RemoteConfigProvider>() with singleton {
            RemoteConfigProvider(
                instance(),
                instance(),
                instance()
            )
        }
        // GifEngine is an object, so this binding always returns that one instance.
        bind<GifEngine>() with singleton { GifEngine }
        bind<AgeValidator>() with singleton { AgeValidator(instance()) }
        bind<DynamicLinkUtils>() with singleton { DynamicLinkUtils(instance()) }
        // provider builds a new factory on every retrieval, while the singleton managers and
        // repositories it receives are shared by every factory.
        bind<SplashViewModelFactory>() with provider {
            SplashViewModelFactory(
                instance(),
                instance()
            )
        }
        bind<HomeViewModelFactory>() with provider {
            HomeViewModelFactory(
                instance()
            )
        }
        bind<BaseViewModelFactory>() with provider {
            BaseViewModelFactory(
                instance()
            )
        }
        bind<StoryViewModelFactory>() with provider {
            StoryViewModelFactory(instance(), instance())
        }
        bind<StoryListViewModelFactory>() with provider {
            StoryListViewModelFactory(instance(), instance())
        }
        bind<LogoutViewModelFactory>() with provider {
            LogoutViewModelFactory(instance(), instance())
        }
        bind<FavoriteViewModelFactory>() with provider {
            FavoriteViewModelFactory(instance())
        }
        bind<NotificationViewModelFactory>() with provider {
            NotificationViewModelFactory(instance())
        }
        bind<FollowedViewModelFactory>() with provider {
            FollowedViewModelFactory(instance())
        }
        bind<AllStoriesViewModelFactory>() with provider {
            AllStoriesViewModelFactory(instance())
        }
        bind<LiveStoriesViewModelFactory>() with provider {
            LiveStoriesViewModelFactory(instance())
        }
        bind<ProfileViewModelFactory>() with provider {
            ProfileViewModelFactory(instance(), instance())
        }
        bind<UserDetailsViewModelFactory>() with provider {
            UserDetailsViewModelFactory(instance())
        }
        bind<ReportViewModelFactory>() with provider {
            ReportViewModelFactory(instance())
        }
        bind<ContactUsViewModelFactory>() with provider {
            ContactUsViewModelFactory(instance(), instance())
        }
        bind<DeleteViewModelFactory>() with provider {
            DeleteViewModelFactory(instance(), instance())
        }
        bind<CameraViewModelFactory>() with provider {
            CameraViewModelFactory(instance(), instance())
        }
        bind<FaqViewModelFactory>() with provider {
            FaqViewModelFactory(instance(), instance())
        }
        bind<FaqDetailViewModelFactory>() with provider {
            FaqDetailViewModelFactory(instance(), instance())
        }
        bind<SettingsViewModelFactory>() with provider {
            SettingsViewModelFactory(instance(), instance())
        }
        bind<AddressViewModelFactory>() with provider {
            AddressViewModelFactory(instance())
        }
        bind<EditProfileViewModelFactory>() with provider {
            EditProfileViewModelFactory(instance(), instance())
        }
        bind<LoginViewModelFactory>() with provider {
            LoginViewModelFactory(instance(), instance())
        }
        bind<IntroViewModelFactory>() with provider {
            IntroViewModelFactory(instance(), instance())
        }
        bind<SignupViewModelFactory>() with provider {
            SignupViewModelFactory(instance(), instance())
        }
        bind<ExploreViewModelFactory>() with provider {
            ExploreViewModelFactory(instance(), instance())
        }

        // One repository is shared app-wide. Its four constructor arguments come from the
        // singleton bindings above.
        bind<FlamesCloudRepository>() with singleton {
            FlamesCloudRepository(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<ContactUsRepository>() with singleton {
            ContactUsRepository(
                instance(),
                instance()
            )
        }
        bind<DeleteRepository>() with singleton {
            DeleteRepository(
                instance(),
                instance()
            )
        }
        bind<SettingsRepository>() with singleton {
            SettingsRepository(
                instance()
            )
        }
        bind<FaqRepository>() with singleton {
            FaqRepository(
                instance()
            )
        }
        bind<EditProfileRepository>() with singleton {
            EditProfileRepository(
                instance(),
                instance(),
                instance()
            )
        }
        bind<IntroRepository>() with singleton {
            IntroRepository(
                instance()
            )
        }

    }

    companion object {
        /**
         * Assigned in onCreate, so context stays null until the Application has been created.
         */
        private var sApplication: Application? = null

        val context: Context?
                get() {
                    return sApplication?.applicationContext
                }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs so code reached from the steps below can read the
        // companion context.
        sApplication = this
        // These delegates resolve only on first access. The repository is not built until
        // listenToUserConnection runs at the end of onCreate.
        val repository: FlamesCloudRepository by instance()
        val storeManager: StoreManager by instance()
        val authManager: AuthManager by instance()
        initEmojiCompat()
        initializeNotificationChannels()
        setUserToken(authManager, storeManager)
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        repository.listenToUserConnection()
    }

    private fun initEmojiCompat() {
        // Requests the emoji font from the downloadable-fonts provider. The certificate array is
        // used to verify the provider's signing certificate before the font is accepted.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        val config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
        // The config setters return the same config object, so the callback and replace-all
        // setting both apply to the config passed to init.
        val emojiConfig = config.setReplaceAll(true)
        // The callback is empty, so initialization success or failure goes unobserved here.
        emojiConfig.registerInitCallback(object : EmojiCompat.InitCallback() {})
        EmojiCompat.init(config)
    }

    private fun initializeNotificationChannels() {
        createDefaultNotificationChannel()
        createDownloadNotificationChannel()
    }

    // Stores the current user's notification token once, if not already saved.
    private fun setUserToken(authManager: AuthManager, storeManager: StoreManager) {
        // Skipped when nobody is signed in or the token is already recorded as stored. Once the
        // flag is set, this never fetches the token again.
        if (authManager.isLoggedIn && !PreferencesManager.getNotificationTkExists()) {
            authManager.getCurrentUserTokenId { token ->
                storeManager.updateUserToken(token)
            }
        }
    }

    private fun createDownloadNotificationChannel() {
        // Notification channels exist only from API 26. On older versions nothing is created, and
        // notifications use no channel.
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
            // Re-creating a channel that already exists only updates its name and description.
            // Importance and any sound or vibration keep their first-created values.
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
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val soundUri =
                Uri.parse("android.resource://" + packageName + "/" + R.raw.percussive_tone)
            channel.setSound(soundUri, audioAttributes)
            channel.enableVibration(true)
            // Pattern entries alternate off and on durations in milliseconds: start immediately,
            // then vibrate for 700 ms once.
            channel.vibrationPattern = longArrayOf(0, 700)
            channel.shouldVibrate()
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
