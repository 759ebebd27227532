/*
 * Builds and wires the app's shared objects and injects them into activities, fragments,
 * receivers, a service and the application object. The builder takes the application, creates the
 * component, and `initialize` sets up one cached database, its four DAOs and one media repository,
 * plus one provider per injectable class that hands out a fresh factory. Injection is reached
 * either directly through the component's `inject` methods or through a
 * `DispatchingAndroidInjector` that looks up a target's class in a class-to-factory map, creates a
 * per-target object and sets that target's members. `MainActivity`'s map extends the top-level map
 * with three fragment entries, so those fragments resolve only through the injector it receives.
 */
package com.renvator.courses.chatmodule.di;

import com.google.common.collect.ImmutableMap;
import com.renvator.courses.Activities.CourseDetailsActivity;
import com.renvator.courses.Activities.CourseDetailsActivity_MembersInjector;
import com.renvator.courses.Activities.LessonActivity;
import com.renvator.courses.Activities.LessonActivity_MembersInjector;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Activities.MainActivity_MembersInjector;
import com.renvator.courses.Fragments.DownloadManagerFragment;
import com.renvator.courses.chatmodule.BaseActivity;
import com.renvator.courses.chatmodule.BaseActivity_MembersInjector;
import com.renvator.courses.chatmodule.activitieschat.FullscreenActivity;
import com.renvator.courses.chatmodule.activitieschat.FullscreenActivity_MembersInjector;
import com.renvator.courses.chatmodule.activitieschat.MediaGalleryActivity;
import com.renvator.courses.chatmodule.activitieschat.MediaGalleryActivity_MembersInjector;
import com.renvator.courses.chatmodule.activitieschat.messaging.ChatActivity;
import com.renvator.courses.chatmodule.activitieschat.messaging.ChatActivity_MembersInjector;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.receivers.HandleReplyReceiver;
import com.renvator.courses.chatmodule.receivers.HandleReplyReceiver_MembersInjector;
import com.renvator.courses.chatmodule.receivers.MarkAsReadReceiver;
import com.renvator.courses.chatmodule.receivers.MarkAsReadReceiver_MembersInjector;
import com.renvator.courses.chatmodule.services.MyFCMService;
import com.renvator.courses.chatmodule.services.MyFCMService_MembersInjector;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.MyApp_MembersInjector;
import com.renvator.courses.chatmodule.utils.RoomHelper;
import com.renvator.courses.chatmodule.utils.RoomHelper_MembersInjector;
import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao;
import com.renvator.courses.download.main.DownloadsFragment_MembersInjector;
import com.renvator.courses.download.main.FinishedDownloadsFragment;
import com.renvator.courses.download.main.QueuedDownloadsFragment;
import com.renvator.courses.download.repository.MediaRepository;
import com.renvator.courses.download.repository.MediaRepository_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Both warnings are silenced because the map builders put raw `(Provider)` casts of typed factory
 * providers into a map of `Provider<AndroidInjector.Factory<?>>`, which the type system cannot
 * check.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the application passed to the builder; its only reader here is the database factory, so
  // it has to be set before the database provider is created.
  private Provider<MyApp> applicationProvider;

  // This field and the ten after it hold uncached providers: each `get()` returns a new factory
  // object. They are only read as values in the class-to-factory maps, not called directly.
  private Provider<AllModules_ContributeLessonActivity.LessonActivitySubcomponent.Factory> lessonActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent.Factory> mediaGalleryActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent.Factory> fullscreenActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent.Factory> courseDetailsActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributeRoomHelper.RoomHelperSubcomponent.Factory> roomHelperSubcomponentFactoryProvider;

  private Provider<AllModules_ContributesFcmService.MyFCMServiceSubcomponent.Factory> myFCMServiceSubcomponentFactoryProvider;

  private Provider<AllModules_ContributesBaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

  private Provider<AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent.Factory> markAsReadReceiverSubcomponentFactoryProvider;

  private Provider<AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent.Factory> handleReplyReceiverSubcomponentFactoryProvider;

  // Cached so the component holds exactly one database; the four DAO providers below all read it,
  // so every DAO comes from the same database instance.
  private Provider<CoreDb> provideCoreDbProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  // Read only by the media repository provider, not injected into any target directly.
  private Provider<MoviesDao> provideFavMoviesDaoProvider;

  // Also read only by the media repository provider.
  private Provider<DownloadDataDao> provideDownloadDataDaoProvider;

  // One cached repository shared by `LessonActivity` and both download fragments, so they all see
  // the same object.
  private Provider<MediaRepository> mediaRepositoryProvider;

  // Private, so instances come only from `Builder.build()`, which has already checked that the
  // application is non-null.
  private DaggerAppComponent(AppModules appModulesParam, MyApp applicationParam) {
    initialize(appModulesParam, applicationParam);
  }

  // Entry point: set the application on the returned builder, then call `build()`.
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Builds a new immutable 11-entry map on every call, keyed by target class, with each value
  // being that class's factory provider. Adding a second entry for an already-present class would
  // make `build()` throw `IllegalArgumentException`. It has no fragment keys, so injectors built
  // from this map cannot resolve the download fragments.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(MediaGalleryActivity.class, (Provider) mediaGalleryActivitySubcomponentFactoryProvider).put(LessonActivity.class, (Provider) lessonActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FullscreenActivity.class, (Provider) fullscreenActivitySubcomponentFactoryProvider).put(CourseDetailsActivity.class, (Provider) courseDetailsActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider).put(RoomHelper.class, (Provider) roomHelperSubcomponentFactoryProvider).put(MyFCMService.class, (Provider) myFCMServiceSubcomponentFactoryProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider).put(MarkAsReadReceiver.class, (Provider) markAsReadReceiverSubcomponentFactoryProvider).put(HandleReplyReceiver.class, (Provider) handleReplyReceiverSubcomponentFactoryProvider).build();
  }

  // Returns a new dispatcher on every call. It looks up a target only by its `Class` in the map
  // above; the string-keyed map is empty, so no lookups go by class name.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Assignment order matters for the second half. The application provider feeds the database, the
  // database feeds the DAOs, and two DAOs feed the repository, so each provider is created before
  // anything that reads it. The factory-provider fields are only read later, when a map is built,
  // so their position does not matter as long as all of them are set before any `inject` call. The
  // constructor guarantees this.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModules appModulesParam, final MyApp applicationParam) {
    // Not wrapped in `DoubleCheck`, so each map lookup that resolves `MediaGalleryActivity`
    // creates a new, stateless factory.
    this.mediaGalleryActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent.Factory get(
          ) {
        return new MediaGalleryActivitySubcomponentFactory();
      }
    };
    this.lessonActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeLessonActivity.LessonActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeLessonActivity.LessonActivitySubcomponent.Factory get() {
        return new LessonActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.fullscreenActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent.Factory get() {
        return new FullscreenActivitySubcomponentFactory();
      }
    };
    this.courseDetailsActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent.Factory get(
          ) {
        return new CourseDetailsActivitySubcomponentFactory();
      }
    };
    this.chatActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributeChatActivity.ChatActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributeChatActivity.ChatActivitySubcomponent.Factory get() {
        return new ChatActivitySubcomponentFactory();
      }
    };
    this.roomHelperSubcomponentFactoryProvider = new Provider<AllModules_ContributeRoomHelper.RoomHelperSubcomponent.Factory>() {
      @Override
      public AllModules_ContributeRoomHelper.RoomHelperSubcomponent.Factory get() {
        return new RoomHelperSubcomponentFactory();
      }
    };
    this.myFCMServiceSubcomponentFactoryProvider = new Provider<AllModules_ContributesFcmService.MyFCMServiceSubcomponent.Factory>() {
      @Override
      public AllModules_ContributesFcmService.MyFCMServiceSubcomponent.Factory get() {
        return new MyFCMServiceSubcomponentFactory();
      }
    };
    this.baseActivitySubcomponentFactoryProvider = new Provider<AllModules_ContributesBaseActivity.BaseActivitySubcomponent.Factory>() {
      @Override
      public AllModules_ContributesBaseActivity.BaseActivitySubcomponent.Factory get() {
        return new BaseActivitySubcomponentFactory();
      }
    };
    this.markAsReadReceiverSubcomponentFactoryProvider = new Provider<AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent.Factory>() {
      @Override
      public AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent.Factory get(
          ) {
        return new MarkAsReadReceiverSubcomponentFactory();
      }
    };
    this.handleReplyReceiverSubcomponentFactoryProvider = new Provider<AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent.Factory>() {
      @Override
      public AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent.Factory get(
          ) {
        return new HandleReplyReceiverSubcomponentFactory();
      }
    };
    // Always returns the same application object. `Dagger`'s `InstanceFactory.create` rejects a
    // null instance, but the builder has already checked for null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // `DoubleCheck.provider` runs the wrapped factory once on the first `get()` and returns the
    // stored result afterwards, with thread-safe locking. The database is therefore opened lazily,
    // on the first injection or `provideCoreDB()` call that needs it.
    this.provideCoreDbProvider = DoubleCheck.provider(AppModules_ProvideCoreDbFactory.create(appModulesParam, applicationProvider));
    // Reads the cached database provider, so calling `get()` on this DAO provider first creates
    // the database if that has not happened yet.
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModules_ProvideMessageDaoFactory.create(appModulesParam, provideCoreDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModules_ProvideChatDaoFactory.create(appModulesParam, provideCoreDbProvider));
    this.provideFavMoviesDaoProvider = DoubleCheck.provider(AppModules_ProvideFavMoviesDaoFactory.create(appModulesParam, provideCoreDbProvider));
    this.provideDownloadDataDaoProvider = DoubleCheck.provider(AppModules_ProvideDownloadDataDaoFactory.create(appModulesParam, provideCoreDbProvider));
    // Resolves two DAOs on first use. For example, the first `LessonActivity` injection triggers
    // the database, then the movies and download-data DAOs, then the repository, and later calls
    // reuse all four.
    this.mediaRepositoryProvider = DoubleCheck.provider(MediaRepository_Factory.create(provideFavMoviesDaoProvider, provideDownloadDataDaoProvider));
  }

  // Used for the application object, which needs its dispatcher set before it can dispatch
  // injection to other classes.
  @Override
  public void inject(MyApp arg0) {
    injectMyApp(arg0);
  }

  // Direct path for `RoomHelper`; it does the same work as `RoomHelperSubcomponentImpl`, setting
  // an 11-entry dispatcher.
  @Override
  public void inject(RoomHelper arg0) {
    injectRoomHelper(arg0);
  }

  // Direct path for the service. Its result matches `MyFCMServiceSubcomponentImpl`, and both paths
  // hand out the same cached DAOs.
  @Override
  public void inject(MyFCMService arg0) {
    injectMyFCMService(arg0);
  }

  // Returns the component-wide database, so callers outside injection share it with injected
  // classes. Repeated calls return the same object.
  @Override
  public CoreDb provideCoreDB() {
    return provideCoreDbProvider.get();
  }

  @Override
  public ChatDao provideChatDao() {
    return provideChatDaoProvider.get();
  }

  @Override
  public MessageDao provideMessageDao() {
    return provideMessageDaoProvider.get();
  }

  // Each call gets a new dispatcher from the top-level map. A later request to inject a
  // `ChatActivity` through it would look up `ChatActivity.class`, get a new
  // `ChatActivitySubcomponentFactory`, create the per-activity object and call its `inject`.
  private MyApp injectMyApp(MyApp instance) {
    MyApp_MembersInjector.injectSetDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Gives `RoomHelper` a top-level dispatcher, so any injection it dispatches can resolve only the
  // 11 top-level classes.
  private RoomHelper injectRoomHelper(RoomHelper instance) {
    RoomHelper_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Order among the three setters has no effect on the values: each comes from a cached provider,
  // and the DAOs read the same database the third call sets.
  private MyFCMService injectMyFCMService(MyFCMService instance) {
    MyFCMService_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
    MyFCMService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    MyFCMService_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
    return instance;
  }

  // Factory for one `MediaGalleryActivity`: a null activity throws `NullPointerException` before
  // any per-activity object exists.
  private final class MediaGalleryActivitySubcomponentFactory implements AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent create(
        MediaGalleryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MediaGalleryActivitySubcomponentImpl(arg0);
    }
  }

  // Keeps nothing from the activity passed to its constructor; the activity given to `inject` is
  // the one that gets its members set.
  private final class MediaGalleryActivitySubcomponentImpl implements AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent {
    private MediaGalleryActivitySubcomponentImpl(MediaGalleryActivity arg0) {
    }

    @Override
    public void inject(MediaGalleryActivity arg0) {
      injectMediaGalleryActivity(arg0);
    }

    /**
     * Sets only the shared database on the activity.
     */
    private MediaGalleryActivity injectMediaGalleryActivity(MediaGalleryActivity instance) {
      MediaGalleryActivity_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      return instance;
    }
  }

  // Looked up through any dispatcher map under `LessonActivity.class`; a null activity is rejected
  // here.
  private final class LessonActivitySubcomponentFactory implements AllModules_ContributeLessonActivity.LessonActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeLessonActivity.LessonActivitySubcomponent create(
        LessonActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonActivitySubcomponentImpl(arg0);
    }
  }

  // Per-activity object with no fields; each lookup builds a new one.
  private final class LessonActivitySubcomponentImpl implements AllModules_ContributeLessonActivity.LessonActivitySubcomponent {
    private LessonActivitySubcomponentImpl(LessonActivity arg0) {
    }

    @Override
    public void inject(LessonActivity arg0) {
      injectLessonActivity(arg0);
    }

    /**
     * Sets four members: the shared repository, a new top-level dispatcher (11 entries, no
     * fragment keys), and the shared chat and message DAOs.
     */
    private LessonActivity injectLessonActivity(LessonActivity instance) {
      LessonActivity_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
      LessonActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LessonActivity_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      LessonActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  // Rejects a null activity, then returns a per-activity object whose constructor sets up the
  // three fragment factory providers.
  private final class MainActivitySubcomponentFactory implements AllModules_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  // Unlike the other per-target classes, this one holds state: three fragment factory providers,
  // each created once for each `MainActivity` injection. As a non-static inner class it also reads
  // the outer component's fields.
  private final class MainActivitySubcomponentImpl implements AllModules_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Factory> downloadManagerFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent.Factory> finishedDownloadsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent.Factory> queuedDownloadsFragmentSubcomponentFactoryProvider;

    /**
     * Has to run `initialize` in the constructor, because
     * `getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf` reads the three fields and `inject`
     * can be called right after construction.
     */
    private MainActivitySubcomponentImpl(MainActivity arg0) {
      initialize(arg0);
    }

    /**
     * Builds a new 14-entry map on each call: the 11 top-level entries, taken from the outer
     * fields, plus the three download fragments. A fragment is therefore resolvable only through a
     * dispatcher obtained from this object.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(MediaGalleryActivity.class, (Provider) mediaGalleryActivitySubcomponentFactoryProvider).put(LessonActivity.class, (Provider) lessonActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FullscreenActivity.class, (Provider) fullscreenActivitySubcomponentFactoryProvider).put(CourseDetailsActivity.class, (Provider) courseDetailsActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider).put(RoomHelper.class, (Provider) roomHelperSubcomponentFactoryProvider).put(MyFCMService.class, (Provider) myFCMServiceSubcomponentFactoryProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider).put(MarkAsReadReceiver.class, (Provider) markAsReadReceiverSubcomponentFactoryProvider).put(HandleReplyReceiver.class, (Provider) handleReplyReceiverSubcomponentFactoryProvider).put(DownloadManagerFragment.class, (Provider) downloadManagerFragmentSubcomponentFactoryProvider).put(FinishedDownloadsFragment.class, (Provider) finishedDownloadsFragmentSubcomponentFactoryProvider).put(QueuedDownloadsFragment.class, (Provider) queuedDownloadsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the outer method of the same name, so `injectMainActivity` gets the 14-entry map
     * rather than the 11-entry one.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Like the outer providers, these return a new factory on every `get()`. They are inner
     * classes of this object, so the fragment objects they produce can reach the outer component's
     * cached repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity arg0) {
      this.downloadManagerFragmentSubcomponentFactoryProvider = new Provider<MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Factory get(
            ) {
          return new DownloadManagerFragmentSubcomponentFactory();
        }
      };
      this.finishedDownloadsFragmentSubcomponentFactoryProvider = new Provider<MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent.Factory get(
            ) {
          return new FinishedDownloadsFragmentSubcomponentFactory();
        }
      };
      this.queuedDownloadsFragmentSubcomponentFactoryProvider = new Provider<MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent.Factory get(
            ) {
          return new QueuedDownloadsFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Gives `MainActivity` the extended dispatcher. A later request to inject a
     * `QueuedDownloadsFragment` through it resolves `QueuedDownloadsFragment.class`, builds a
     * `QueuedDownloadsFragmentSubcomponentImpl`, and sets the shared repository on the fragment.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Rejects a null fragment before creating the per-fragment object.
     */
    private final class DownloadManagerFragmentSubcomponentFactory implements MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Factory {
      @Override
      public MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent create(
          DownloadManagerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DownloadManagerFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Holds nothing and sets nothing: injecting a `DownloadManagerFragment` through this path
     * leaves all of its fields as they were.
     */
    private final class DownloadManagerFragmentSubcomponentImpl implements MainActivityModules_ContributeDownloadManagerFragment.DownloadManagerFragmentSubcomponent {
      private DownloadManagerFragmentSubcomponentImpl(DownloadManagerFragment arg0) {
      }

      @Override
      public void inject(DownloadManagerFragment arg0) {
      }
    }

    /**
     * Factory for `FinishedDownloadsFragment`; a null fragment throws `NullPointerException`.
     */
    private final class FinishedDownloadsFragmentSubcomponentFactory implements MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent.Factory {
      @Override
      public MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent create(
          FinishedDownloadsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new FinishedDownloadsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment object with no state; the fragment handed to `inject` gets its repository here.
     */
    private final class FinishedDownloadsFragmentSubcomponentImpl implements MainActivityModules_ContributeFinishedDownloadsFragment.FinishedDownloadsFragmentSubcomponent {
      private FinishedDownloadsFragmentSubcomponentImpl(FinishedDownloadsFragment arg0) {
      }

      @Override
      public void inject(FinishedDownloadsFragment arg0) {
        injectFinishedDownloadsFragment(arg0);
      }

      /**
       * Uses `DownloadsFragment_MembersInjector`, the same setter the queued fragment uses, so
       * both fragments receive the same cached repository.
       */
      private FinishedDownloadsFragment injectFinishedDownloadsFragment(
          FinishedDownloadsFragment instance) {
        DownloadsFragment_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for `QueuedDownloadsFragment`; a null fragment throws `NullPointerException`.
     */
    private final class QueuedDownloadsFragmentSubcomponentFactory implements MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent.Factory {
      @Override
      public MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent create(
          QueuedDownloadsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new QueuedDownloadsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class QueuedDownloadsFragmentSubcomponentImpl implements MainActivityModules_ContributeQueuedDownloadsFragment.QueuedDownloadsFragmentSubcomponent {
      private QueuedDownloadsFragmentSubcomponentImpl(QueuedDownloadsFragment arg0) {
      }

      @Override
      public void inject(QueuedDownloadsFragment arg0) {
        injectQueuedDownloadsFragment(arg0);
      }

      /**
       * Resolving the repository here may create the database and two DAOs if this is the first
       * use anywhere in the component.
       */
      private QueuedDownloadsFragment injectQueuedDownloadsFragment(QueuedDownloadsFragment instance) {
        DownloadsFragment_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
        return instance;
      }
    }
  }

  // Used when the dispatcher resolves an object whose exact class is `BaseActivity`; lookup is by
  // exact class, so subclasses need their own entries.
  private final class BaseActivitySubcomponentFactory implements AllModules_ContributesBaseActivity.BaseActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributesBaseActivity.BaseActivitySubcomponent create(BaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseActivitySubcomponentImpl(arg0);
    }
  }

  private final class BaseActivitySubcomponentImpl implements AllModules_ContributesBaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivity arg0) {
    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }

    /**
     * Sets the message DAO, database and chat DAO, all cached and backed by the same database.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      BaseActivity_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      BaseActivity_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      return instance;
    }
  }

  // Factory for `FullscreenActivity`; a null activity is rejected.
  private final class FullscreenActivitySubcomponentFactory implements AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent create(
        FullscreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FullscreenActivitySubcomponentImpl(arg0);
    }
  }

  private final class FullscreenActivitySubcomponentImpl implements AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent {
    private FullscreenActivitySubcomponentImpl(FullscreenActivity arg0) {
    }

    @Override
    public void inject(FullscreenActivity arg0) {
      injectFullscreenActivity(arg0);
    }

    /**
     * Sets only the shared database.
     */
    private FullscreenActivity injectFullscreenActivity(FullscreenActivity instance) {
      FullscreenActivity_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      return instance;
    }
  }

  // Factory for the reply receiver; a null receiver throws `NullPointerException`.
  private final class HandleReplyReceiverSubcomponentFactory implements AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent.Factory {
    @Override
    public AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent create(
        HandleReplyReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new HandleReplyReceiverSubcomponentImpl(arg0);
    }
  }

  private final class HandleReplyReceiverSubcomponentImpl implements AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent {
    private HandleReplyReceiverSubcomponentImpl(HandleReplyReceiver arg0) {
    }

    @Override
    public void inject(HandleReplyReceiver arg0) {
      injectHandleReplyReceiver(arg0);
    }

    /**
     * The receiver gets only the database, not the DAOs, so any DAO it needs would have to come
     * from that database.
     */
    private HandleReplyReceiver injectHandleReplyReceiver(HandleReplyReceiver instance) {
      HandleReplyReceiver_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      return instance;
    }
  }

  // Factory for the mark-as-read receiver; a null receiver throws `NullPointerException`.
  private final class MarkAsReadReceiverSubcomponentFactory implements AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent.Factory {
    @Override
    public AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent create(
        MarkAsReadReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new MarkAsReadReceiverSubcomponentImpl(arg0);
    }
  }

  private final class MarkAsReadReceiverSubcomponentImpl implements AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent {
    private MarkAsReadReceiverSubcomponentImpl(MarkAsReadReceiver arg0) {
    }

    @Override
    public void inject(MarkAsReadReceiver arg0) {
      injectMarkAsReadReceiver(arg0);
    }

    /**
     * Sets only the message DAO, the same cached instance the activities and the service get.
     */
    private MarkAsReadReceiver injectMarkAsReadReceiver(MarkAsReadReceiver instance) {
      MarkAsReadReceiver_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  // Factory for `ChatActivity`; a null activity is rejected.
  private final class ChatActivitySubcomponentFactory implements AllModules_ContributeChatActivity.ChatActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeChatActivity.ChatActivitySubcomponent create(ChatActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatActivitySubcomponentImpl(arg0);
    }
  }

  private final class ChatActivitySubcomponentImpl implements AllModules_ContributeChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivity arg0) {
    }

    @Override
    public void inject(ChatActivity arg0) {
      injectChatActivity(arg0);
    }

    /**
     * First sets the three members declared through `BaseActivity_MembersInjector`, then
     * `ChatActivity`'s own members. The chat and message DAOs are each set twice, and because both
     * providers are cached, both calls pass the same object.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      BaseActivity_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      BaseActivity_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      // The top-level dispatcher has no fragment keys, so fragments dispatched from `ChatActivity`
      // cannot be resolved through it.
      ChatActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ChatActivity_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      ChatActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  // Factory for `CourseDetailsActivity`; a null activity is rejected.
  private final class CourseDetailsActivitySubcomponentFactory implements AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent.Factory {
    @Override
    public AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent create(
        CourseDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CourseDetailsActivitySubcomponentImpl(arg0);
    }
  }

  private final class CourseDetailsActivitySubcomponentImpl implements AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent {
    private CourseDetailsActivitySubcomponentImpl(CourseDetailsActivity arg0) {
    }

    @Override
    public void inject(CourseDetailsActivity arg0) {
      injectCourseDetailsActivity(arg0);
    }

    /**
     * Same dispatcher-plus-DAOs set as `LessonActivity`, without the repository.
     */
    private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
      CourseDetailsActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CourseDetailsActivity_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      CourseDetailsActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  // Factory for `RoomHelper` when it is reached through a dispatcher rather than the component's
  // own `inject`.
  private final class RoomHelperSubcomponentFactory implements AllModules_ContributeRoomHelper.RoomHelperSubcomponent.Factory {
    @Override
    public AllModules_ContributeRoomHelper.RoomHelperSubcomponent create(RoomHelper arg0) {
      Preconditions.checkNotNull(arg0);
      return new RoomHelperSubcomponentImpl(arg0);
    }
  }

  private final class RoomHelperSubcomponentImpl implements AllModules_ContributeRoomHelper.RoomHelperSubcomponent {
    private RoomHelperSubcomponentImpl(RoomHelper arg0) {
    }

    @Override
    public void inject(RoomHelper arg0) {
      injectRoomHelper(arg0);
    }

    /**
     * Same result as the outer `injectRoomHelper`: a new 11-entry dispatcher.
     */
    private RoomHelper injectRoomHelper(RoomHelper instance) {
      RoomHelper_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for the messaging service when it is reached through a dispatcher.
  private final class MyFCMServiceSubcomponentFactory implements AllModules_ContributesFcmService.MyFCMServiceSubcomponent.Factory {
    @Override
    public AllModules_ContributesFcmService.MyFCMServiceSubcomponent create(MyFCMService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyFCMServiceSubcomponentImpl(arg0);
    }
  }

  private final class MyFCMServiceSubcomponentImpl implements AllModules_ContributesFcmService.MyFCMServiceSubcomponent {
    private MyFCMServiceSubcomponentImpl(MyFCMService arg0) {
    }

    @Override
    public void inject(MyFCMService arg0) {
      injectMyFCMService(arg0);
    }

    /**
     * Same three setters as the outer `injectMyFCMService`, so both paths leave the service with
     * identical shared objects.
     */
    private MyFCMService injectMyFCMService(MyFCMService instance) {
      MyFCMService_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      MyFCMService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
      MyFCMService_MembersInjector.injectCoreDb(instance, provideCoreDbProvider.get());
      return instance;
    }
  }

  // Collects the one required input; nothing else is configurable, since `build()` creates the
  // module itself.
  private static final class Builder implements AppComponent.Builder {
    private MyApp application;

    @Override
    public Builder application(MyApp application) {
      // Fails right away with `NullPointerException` on null, rather than later in `build()`.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws `IllegalStateException` if `application(...)` was never called.
      Preconditions.checkBuilderRequirement(application, MyApp.class);
      // Each `build()` call makes a new module and component, so two built components do not share
      // a database, DAOs or repository.
      return new DaggerAppComponent(new AppModules(), application);
    }
  }
}
