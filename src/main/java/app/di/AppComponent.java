/*
 * Wires the app's dependency graph by hand as nested component implementations: Builder creates
 * AppComponentImpl, which hands out ActivityRetainedImpl, which hands out ActivityImpl, which
 * builds FragmentImpl and, through a view-model factory, ViewModelImpl. Each child receives its
 * parents through its builder, so every level shares the same application-scope providers. The
 * database, category DAO and category use case are requested once per AppComponentImpl and cached
 * with DoubleCheck. The repository chain and every view model are requested anew each time. View
 * models are found by class name through getHiltViewModelMap.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.category.CategoryFragment;
import app.category.ChildCategoryFragment;
import app.category.ChildFragment;
import app.category.PdfListFragment2;
import app.category.SubCategoryFragment;
import app.category2.CategoryDao;
import app.category2.CategoryRepo;
import app.category2.CategoryUseCase;
import app.keys.CategoryViewModelKey;
import app.keys.ChildCategoryViewModelKey;
import app.keys.ChildViewModelKey;
import app.keys.DashBoardViewModelKey;
import app.keys.PdfListViewModelKey;
import app.keys.SubCategoryViewModelKey;
import app.module.ApiServiceFactory;
import app.module.CategoryDaoFactory;
import app.module.CategoryUseCaseFactory;
import app.module.DataBaseFactory;
import app.module.DataSourceFactory;
import app.module.DatabaseModule;
import app.module.NetworkModule;
import app.module.RepositoryFactory;
import app.network.ServiceHelper;
import app.repository.DataSource;
import app.repository.Repository;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.gartetia.app.AppInitialization;
import com.gartetia.app.activity.DashBoardActivity;
import com.gartetia.app.activity.ViewActivity;
import com.gartetia.app.activity.ViewActivity2;
import com.gartetia.app.local.IhmApiDataBase;
import com.gartetia.app.remote.api.ApiService;
import com.gartetia.app.viewmodel.CategoryViewModel;
import com.gartetia.app.viewmodel.ChildCategoryViewModel;
import com.gartetia.app.viewmodel.ChildViewModel;
import com.gartetia.app.viewmodel.DashBoardViewModel;
import com.gartetia.app.viewmodel.PdfListViewModel;
import com.gartetia.app.viewmodel.SubCategoryViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Has no instance members; builder() is the only way in, and every component implementation below
 * is a private nested class.
 */
public abstract class AppComponent{
    /**
     * Each call returns a new Builder, so two builds yield two independent graphs, each with its
     * own memoized providers.
     */
    public static Builder builder(){
        return new Builder();
    }
    /**
     * Collects the three modules; only the application-context module has to come from the caller.
     */
    public static final class Builder{
        private NetworkModule networkModule;
        private ApplicationContextModule appModule;
        private DatabaseModule databaseModule;
        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder(){
        }
        /**
         * A null module is rejected here, at the setter, not later in build().
         */
        public Builder setAppModule(ApplicationContextModule appModule){
            this.appModule= Preconditions.checkNotNull(appModule);
            return this;
        }
        /**
         * networkModule and databaseModule are always created here because nothing else assigns
         * them. appModule must already be set through setAppModule, and
         * Preconditions.checkBuilderRequirement verifies that before construction.
         */
        public SingletonComponent build(){
            if (networkModule==null){
                this.networkModule=new NetworkModule();
            }
            if (databaseModule==null){
                this.databaseModule=new DatabaseModule();
            }
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // The argument order is network, database, app, which matches the AppComponentImpl
            // constructor rather than the field order.
            return new AppComponentImpl(networkModule,databaseModule,appModule);
        }
    }

    /**
     * Needs no input of its own; each build() creates a new ActivityRetainedImpl over the same
     * application component.
     */
    private static final class ActivityRetainedBuilder  implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl impl;

        private  ActivityRetainedBuilder(AppComponentImpl impl){
            this.impl=impl;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedImpl(impl);
        }
    }
    /**
     * Application scope: keeps the three modules and three memoized providers, and exposes static
     * accessors that the nested providers and ViewModelImpl use to reach them.
     */
    private static  final class AppComponentImpl extends SingletonComponent{
        private final NetworkModule networkModule;
        private final ApplicationContextModule appModule;
        private final DatabaseModule databaseModule;
        /**
         * Same object as this; it is handed to providers and builders so they all point back at
         * this component.
         */
        private final AppComponentImpl self=this;
        /**
         * Memoized result of SwitchingProvider id 2, requested from DataBaseFactory with the
         * database module and the application context.
         */
        private Provider databaseProvider;
        /**
         * Memoized result of SwitchingProvider id 1, CategoryDaoFactory.provide;
         * createRemoteRepository reads it back as a CategoryDao.
         */
        private Provider apiServiceProvider;
        /**
         * Memoized result of SwitchingProvider id 0, CategoryUseCaseFactory.provide; view models
         * cast it to CategoryUseCase.
         */
        private Provider repositoryProvider;
        private AppComponentImpl(NetworkModule networkModule,DatabaseModule databaseModule
                ,ApplicationContextModule appModule){
            this.networkModule=networkModule;
            this.appModule=appModule;
            this.databaseModule=databaseModule;
            // The providers must be assigned before any child component or view model calls get on
            // them. They are lazy, so nothing is built during construction.
            initialize(networkModule,databaseModule,appModule);
        }
        @Override
        public void inject(AppInitialization appInitialization) {

        }
        /**
         * A new builder on every call, each tied to this component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedBuilder(self);
        }

        /**
         * The providers reference one another only inside get(), so their assignment order does
         * not matter once all three are set. Trace of the first repositoryProvider.get(): id 0
         * calls getRemoteRepository, which calls apiServiceProvider.get() (id 1), which calls
         * databaseProvider.get() (id 2) to get the database from the app context. All three
         * results are then cached, so later calls return the same use case without running any
         * factory again.
         */
        private  void initialize(NetworkModule networkModule,DatabaseModule databaseModule
                ,ApplicationContextModule  appModule){
            this.databaseProvider= DoubleCheck.provider(new SwitchingProvider(self,2));
            this.apiServiceProvider= DoubleCheck.provider(new SwitchingProvider(self,1));
            this.repositoryProvider=DoubleCheck.provider(new SwitchingProvider(self,0));
        }
        /**
         * No module disables the fragment getContext fix, so this is always an empty immutable set.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }
        /**
         * One class serves all three application providers and picks what to build by id. The ids
         * come only from initialize and must be 0, 1 or 2.
         */
        private static  final class SwitchingProvider implements Provider{
            private final AppComponentImpl impl;
            private final int id;
            SwitchingProvider(AppComponentImpl impl,int id){
                this.impl=impl;
                this.id=id;
            }

            @Override
            public Object get() {
                switch (id){
                    case 0: //category use case
                        // Builds a new CategoryRepo each time it runs, but the DoubleCheck wrapper
                        // makes it run once per component.
                        return CategoryUseCaseFactory.provide(getDatabaseModule(impl),
                                getRemoteRepository(impl));
                    case 1://category dao
                        // The cast holds because id 2 returns the DataBaseFactory result.
                        return CategoryDaoFactory.provide(getDatabaseModule(impl),
                                (IhmApiDataBase) getDatabaseProvider(impl).get());
                    case 2://database
                        return DataBaseFactory.provide(getDatabaseModule(impl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(getAppModule(impl)));
                    default:
                        // Any id outside 0 to 2 fails here instead of returning null.
                        throw new AssertionError(id);
                }
            }
        }
        /**
         * Static accessors used by the nested providers and by ViewModelImpl to read this
         * component's state.
         */
        static DatabaseModule getDatabaseModule(AppComponentImpl impl){
            return impl.databaseModule;
        }
        static ApplicationContextModule getAppModule(AppComponentImpl impl){
            return  impl.appModule;
        }
        static Provider getDatabaseProvider(AppComponentImpl p){
            return  p.databaseProvider;
        }
        static Provider getRepositoryProvider(AppComponentImpl impl){
            return impl.repositoryProvider;
        }
        /**
         * Not memoized: each call creates a new ServiceHelper converter and asks ApiServiceFactory
         * again.
         */
        private ApiService createApiService(){
           return ApiServiceFactory.provide(networkModule,
                   createConverter(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }
        /**
         * A new CategoryRepo on each call, but each one wraps the shared DAO from
         * apiServiceProvider. The cast depends on id 1 returning a CategoryDao.
         */
        private CategoryRepo createRemoteRepository(){
           return new CategoryRepo((CategoryDao) apiServiceProvider.get());
        }
        static CategoryRepo getRemoteRepository(AppComponentImpl impl){
           return impl.createRemoteRepository();
        }
        /**
         * A new converter on each call, built on the application context.
         */
        private ServiceHelper createConverter(){
            return new ServiceHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }
        /**
         * Asks DataSourceFactory again on each call and passes a fresh createApiService result.
         */
        private DataSource createLocalSource(){
           return DataSourceFactory.provide(networkModule,createApiService());
        }
        /**
         * Not memoized: each call runs the whole chain again, ServiceHelper, ApiService,
         * DataSource, then Repository.
         */
        private Repository createRepositoryImpl(){
            return RepositoryFactory.provide(networkModule,createLocalSource());
        }
        /**
         * Called for every view model constructed, so each construction runs the repository chain
         * again.
         */
        static Repository getRepositoryImpl(AppComponentImpl impl){
            return impl.createRepositoryImpl();
        }
    }
    /**
     * Activity-retained scope: holds the application component and one memoized lifecycle, and
     * creates activity builders bound to both.
     */
    private static final class  ActivityRetainedImpl extends ActivityRetainedComponent{
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl self=this;
        private Provider retainedLifecycleProvider;
        private ActivityRetainedImpl(AppComponentImpl impl){
            this.impl=impl;
            initialize();
        }
        /**
         * Serves the single retained provider; only id 0 is defined.
         */
        private static final class SwitchingProvider implements Provider{
            private final AppComponentImpl impl;
            private final ActivityRetainedImpl activityRetainedImpl;
            private final int id;
            SwitchingProvider(AppComponentImpl impl
                    , ActivityRetainedImpl activityRetainedImpl
                    ,int id ){
                this.impl=impl;
                this.activityRetainedImpl=activityRetainedImpl;
                this.id=id;
            }
            @Override
            public Object get() {
               if (id==0){ //retained lifecycle
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
               // Any other id fails here.
               throw new AssertionError(id);
            }
        }
        private void initialize(){
            // Wrapped in DoubleCheck, just like the three app-level providers.
            this.retainedLifecycleProvider= DoubleCheck.provider(new SwitchingProvider(impl,self,0));
        }

        /**
         * Returns the same lifecycle object on every call within this retained component, because
         * the provider is memoized.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }
        /**
         * A new builder on each call; every activity component it creates shares this retained
         * component and its lifecycle.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder(){
            return new ActivityBuilder(impl, self);
        }
    }
    /**
     * build() requires activity to have been called first.
     */
    private static final class  ActivityBuilder implements ActivityComponentBuilder{
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl activityRetainedImpl;
        private Activity  activity;
        private ActivityBuilder(AppComponentImpl impl,ActivityRetainedImpl activityRetainedImpl){
            this.impl=impl;
            this.activityRetainedImpl=activityRetainedImpl;
        }
        @Override
        public ActivityBuilder activity(Activity activity){
            // Rejects null immediately, so build() fails only when this setter was never called.
            this.activity= Preconditions.checkNotNull(activity);
            return this;
        }
        @Override
        public ActivityComponent build(){
            Preconditions.checkBuilderRequirement(activity,Activity.class);
            return new ActivityImpl(impl,activityRetainedImpl,activity);
        }
    }
    /**
     * Activity scope: supplies the default view-model keys, the fragment builders, and the
     * view-model factory that ties those keys to ViewModelImpl.
     */
    private static final class  ActivityImpl extends ActivityComponent {
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl activityRetainedImpl;
        private final ActivityImpl self=this;
        private ActivityImpl(AppComponentImpl impl,
                             ActivityRetainedImpl  activityRetainedImpl
                             ,Activity activity){
            this.impl=impl;
            this.activityRetainedImpl=activityRetainedImpl;
        }
        /**
         * Six keys, one for each view-model type that ViewModelImpl.getHiltViewModelMap lists.
         */
        public Set getDefaultKeys() {
            return ImmutableSet.of(
                    CategoryViewModelKey.provide(),
                    ChildCategoryViewModelKey.provide(),
                    ChildViewModelKey.provide(),
                    DashBoardViewModelKey.provide(),
                    PdfListViewModelKey.provide(),
                    SubCategoryViewModelKey.provide()
            );
        }
        /**
         * Passes all three ancestors, so fragment components reach the same application and
         * retained scopes.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder(){
            return new FragmentBuilder(impl,activityRetainedImpl,self);
        }
        /**
         * Each call creates a new factory over the default keys with a fresh ViewModelBuilder.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getDefaultKeys(), new ViewModelBuilder(impl, activityRetainedImpl));
        }

        @Override
        public void injectDashBoardActivity(DashBoardActivity dashBoardActivity) {

        }

        @Override
        public void injectViewActivity(ViewActivity viewActivity) {

        }

        @Override
        public void injectViewActivity2(ViewActivity2 viewActivity2) {

        }
    }
    /**
     * build() requires fragment to have been called first.
     */
    private static final class  FragmentBuilder implements FragmentComponentBuilder{
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl activityRetainedImpl;
        private final ActivityImpl activityImpl;
        private Fragment fragment;
        private  FragmentBuilder(AppComponentImpl impl
        ,ActivityRetainedImpl activityRetainedImpl
        ,ActivityImpl activityImpl){
            this.impl=impl;
            this.activityRetainedImpl=activityRetainedImpl;
            this.activityImpl=activityImpl;
        }
        @Override
        public FragmentBuilder fragment(Fragment fragment){
            // Null is rejected here, at the setter.
            this.fragment= Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent  build() {
            Preconditions.checkBuilderRequirement(this.fragment,Fragment.class);
            return new FragmentImpl(this.impl
            ,this.activityRetainedImpl,this.activityImpl,this.fragment);
        }
    }
    /**
     * Fragment scope: holds its ancestors and takes its view-model factories from the owning
     * ActivityImpl.
     */
    private static final class  FragmentImpl extends FragmentComponent{
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl activityRetainedImpl;
        private final ActivityImpl activityImpl;
        private final FragmentImpl self=this;
        private FragmentImpl(AppComponentImpl impl, ActivityRetainedImpl activityRetainedImpl,
                             ActivityImpl activityImpl, Fragment fragment){
           this.impl=impl;
           this.activityImpl=activityImpl;
           this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public void injectPdfListFragment2(PdfListFragment2 pdfListFragment2) {

        }

        @Override
        public void injectCategoryFragment(CategoryFragment categoryFragment) {

        }

        /**
         * Delegates to the owning activity, so a fragment gets the same key set as its activity
         * and a new factory on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectChildFragment(ChildFragment childFragment) {

        }

        @Override
        public void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment) {

        }

        @Override
        public void injectChildCategoryFragment(ChildCategoryFragment childCategoryFragment) {

        }
    }
    /**
     * Both setters must be called before build().
     */
    private static  final class  ViewModelBuilder implements ViewModelComponentBuilder{
        private SavedStateHandle savedStateHandle;
        private final AppComponentImpl impl;
        private ViewModelLifecycle  viewModelLifecycle;
        private final ActivityRetainedImpl activityRetainedImpl;
        private ViewModelBuilder(AppComponentImpl impl,ActivityRetainedImpl activityRetainedImpl){
            this.impl=impl;
            this.activityRetainedImpl=activityRetainedImpl;
        }
        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            // Both setters reject null, so build() fails only when one of them was never called.
            this.savedStateHandle=Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle= Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent  build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle,SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle,ViewModelLifecycle.class);
            // Each build creates a new ViewModelImpl with its own six providers.
            return new ViewModelImpl(this.impl,this.activityRetainedImpl,
                    this.savedStateHandle,this.viewModelLifecycle);
        }
    }
    /**
     * View-model scope: maps view-model class names to providers that construct the matching view
     * model from the application component's state.
     */
    private static final class  ViewModelImpl extends  ViewModelComponent{
        private final AppComponentImpl impl;
        private final ActivityRetainedImpl activityRetainedImpl;
        private final ViewModelImpl self=this;
        private Provider categoryViewModelProvider;
        private Provider childCategoryViewModelProvider;
        private Provider childViewModelProvider;
        private Provider dashBoardViewModelProvider;
        private Provider pdfListViewModelProvider;
        private Provider subCategoryViewModelProvider;
        private ViewModelImpl (AppComponentImpl impl, ActivityRetainedImpl activityRetainedImpl
                ,SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle){
            this.impl=impl;
            this.activityRetainedImpl=activityRetainedImpl;
            initialize(savedStateHandle, viewModelLifecycle);
        }
        /**
         * These providers are not wrapped in DoubleCheck, so each get() constructs a new view
         * model. Ids 0 to 5 must line up with the cases in SwitchingProvider.get.
         */
        private void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.categoryViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 0);
            this.childCategoryViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 1);
            this.childViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 2);
            this.dashBoardViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 3);
            this.pdfListViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 4);
            this.subCategoryViewModelProvider = new ViewModelImpl.SwitchingProvider(impl, activityRetainedImpl, self, 5);
        }
        /**
         * Builds a new map on every call over the same six providers. buildOrThrow rejects
         * duplicate keys, so each class name may appear only once. Example: looking up the
         * DashBoardViewModel name returns dashBoardViewModelProvider, whose get() reaches id 3 and
         * returns a new DashBoardViewModel over a freshly requested Repository.
         */
        @Override
        public Map getHiltViewModelMap() {
            return  ImmutableMap.builderWithExpectedSize(6)
                    .put("com.gartetia.app.viewmodel.CategoryViewModel", this.categoryViewModelProvider)
                    .put("com.gartetia.app.viewmodel.ChildCategoryViewModel", this.childCategoryViewModelProvider)
                    .put("com.gartetia.app.viewmodel.ChildViewModel", this.childViewModelProvider)
                    .put("com.gartetia.app.viewmodel.DashBoardViewModel", this.dashBoardViewModelProvider)
                    .put("com.gartetia.app.viewmodel.PdfListViewModel",this.pdfListViewModelProvider)
                    .put("com.gartetia.app.viewmodel.SubCategoryViewModel", this.subCategoryViewModelProvider)
                    .buildOrThrow();

        }
        /**
         * Dispatches on ids 0 to 5, which only initialize sets. Cases 0, 1, 2, 4 and 5 pass a
         * freshly requested Repository plus the shared memoized CategoryUseCase.
         */
        private static final class  SwitchingProvider implements Provider{
            private final AppComponentImpl impl;
            private final ActivityRetainedImpl activityRetainedImpl;
            private final ViewModelImpl viewModelImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl impl,ActivityRetainedImpl activityRetainedImpl
            ,ViewModelImpl viewModelImpl, int id ){
                this.impl=impl;
                this.activityRetainedImpl=activityRetainedImpl;
                this.viewModelImpl=viewModelImpl;
                this.id=id;
            }
            @Override
            public Object get() {
                switch (id){
                    case 0: //categoryViewModel
                        // getRepositoryProvider returns the memoized use-case provider, which is
                        // id 0 of AppComponentImpl. Every view model therefore gets the same
                        // CategoryUseCase, while each one runs the repository chain again.
                        return  new CategoryViewModel(AppComponentImpl.getRepositoryImpl(impl),(CategoryUseCase) AppComponentImpl.getRepositoryProvider(impl).get());
                    case 1://childCategoryViewModel
                        return  new ChildCategoryViewModel(AppComponentImpl.getRepositoryImpl(impl),(CategoryUseCase) AppComponentImpl.getRepositoryProvider(impl).get());
                    case 2: //child viewModael
                        return new ChildViewModel(AppComponentImpl.getRepositoryImpl(impl),(CategoryUseCase) AppComponentImpl.getRepositoryProvider(impl).get());
                    case 3: //dashboard

                        // The only view model built without the use case.
                        return new DashBoardViewModel(AppComponentImpl.getRepositoryImpl(impl));
                    case 4://pdf list
                          return new PdfListViewModel(AppComponentImpl.getRepositoryImpl(impl),(CategoryUseCase) AppComponentImpl.getRepositoryProvider(impl).get());
                    case 5://sub category
                        return new SubCategoryViewModel(AppComponentImpl.getRepositoryImpl(impl),(CategoryUseCase) AppComponentImpl.getRepositoryProvider(impl).get());

                }
                // Every case returns, so this line is reached only for ids outside 0 to 5.
                throw new AssertionError(id);
            }
        }
    }
}
