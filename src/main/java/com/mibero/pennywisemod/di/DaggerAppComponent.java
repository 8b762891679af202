/*
 * Builds the app's object graph from one Context and sets the view-model factory on the mods
 * fragment, the favourites fragment and the mod activity. Callers get an instance through
 * factory().create(context), and the constructor then wires the providers in initialize.
 * ModProvider, Repo and FavouritesStorage are each built once, on first use, and shared by every
 * later injection. IdProvider and each view-model factory are built fresh on every inject call and
 * handed the shared Repo and FavouritesStorage.
 */
package com.mibero.pennywisemod.di;

import android.content.Context;

import com.mibero.pennywisemod.repo.Repo;
import com.mibero.pennywisemod.repo.Repo_Factory;
import com.mibero.pennywisemod.repo.local.FavouritesStorage;
import com.mibero.pennywisemod.repo.local.FavouritesStorage_Factory;
import com.mibero.pennywisemod.repo.local.ModProvider;
import com.mibero.pennywisemod.repo.local.ModProvider_Factory;
import com.mibero.pennywisemod.ui.main.favourites.FavouritesFragment;
import com.mibero.pennywisemod.ui.main.favourites.FavouritesFragment_MembersInjector;
import com.mibero.pennywisemod.ui.main.favourites.FavouritesViewModelFactory;
import com.mibero.pennywisemod.ui.main.mods.ModsFragment;
import com.mibero.pennywisemod.ui.main.mods.ModsFragment_MembersInjector;
import com.mibero.pennywisemod.ui.main.mods.ModsViewModelFactory;
import com.mibero.pennywisemod.ui.mod.ModActivity;
import com.mibero.pennywisemod.ui.mod.ModActivity_MembersInjector;
import com.mibero.pennywisemod.ui.mod.ModViewModelFactory;
import com.mibero.pennywisemod.utils.IdProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ModProvider> modProvider;

  private Provider<Repo> repoProvider;

  private Provider<Context> contextProvider;

  private Provider<FavouritesStorage> favouritesStorageProvider;

  private final Context context;

  private DaggerAppComponent(Context contextParam) {

    this.context = contextParam;
    initialize(contextParam);

  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Not cached: each call builds a new IdProvider from the stored context.
   */
  private IdProvider getIdProvider() {
    return new IdProvider(this.context);
  }

  /**
   * The two get() calls return the component's single shared Repo and FavouritesStorage, so all
   * three view-model factories work on the same objects.
   */
  private ModsViewModelFactory getModsViewModelFactory() {
    return new ModsViewModelFactory(repoProvider.get(),getIdProvider(),favouritesStorageProvider.get());
  }

  private FavouritesViewModelFactory getFavouritesViewModelFactory() {
    return new FavouritesViewModelFactory(repoProvider.get(),getIdProvider(),favouritesStorageProvider.get());
  }

  private ModViewModelFactory getModViewModelFactory() {
    return new ModViewModelFactory(repoProvider.get(),favouritesStorageProvider.get(),getIdProvider());
  }


  /**
   * Order matters: the ModProvider and FavouritesStorage factories read contextProvider, and the
   * Repo factory reads modProvider, so each provider must be set before the line that wraps it.
   */
  private void initialize(Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck runs the wrapped factory at most once, on the first get(), and then keeps
    // returning that same object; repoProvider and favouritesStorageProvider work the same way.
    this.modProvider = DoubleCheck.provider(ModProvider_Factory.create(contextProvider));
    this.repoProvider = DoubleCheck.provider(Repo_Factory.create(modProvider));
    this.favouritesStorageProvider = DoubleCheck.provider(FavouritesStorage_Factory.create(contextProvider));
  }

  @Override
  public void inject(ModsFragment fragment) {
    injectModsFragment(fragment);
  }

  @Override
  public void inject(FavouritesFragment fragment) {
    injectFavouritesFragment(fragment);
  }

  @Override
  public void inject(ModActivity activity) {
    injectModActivity(activity);
  }

  private ModsFragment injectModsFragment(ModsFragment instance) {
    ModsFragment_MembersInjector.injectViewModelFactory(instance, getModsViewModelFactory());
    return instance;
  }

  private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
    FavouritesFragment_MembersInjector.injectViewModelFactory(instance, getFavouritesViewModelFactory());
    return instance;
  }

  private ModActivity injectModActivity(ModActivity instance) {
    ModActivity_MembersInjector.injectViewModelFactory(instance, getModViewModelFactory());
    return instance;
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context appContext) {
      // Throws on a null Context, so the component never holds a null one.
      Preconditions.checkNotNull(appContext);
      return new DaggerAppComponent(appContext);
    }
  }
}
