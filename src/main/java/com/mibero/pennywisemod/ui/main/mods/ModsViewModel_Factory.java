/*
 * Builds ModsViewModel objects for Dagger from a Repo, an IdProvider and a FavouritesStorage, each
 * taken from its own provider at the moment get() is called. The view model is constructed
 * directly with new, so this path does not go through ModsViewModelFactory, which needs the same
 * three dependencies.
 */
package com.mibero.pennywisemod.ui.main.mods;

import com.mibero.pennywisemod.repo.Repo;
import com.mibero.pennywisemod.repo.local.FavouritesStorage;
import com.mibero.pennywisemod.utils.IdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModsViewModel_Factory implements Factory<ModsViewModel> {
  private final Provider<Repo> repoProvider;
  private final Provider<IdProvider> idProvider;
  private final Provider<FavouritesStorage> favouritesStorageProvider;

  public ModsViewModel_Factory(Provider<Repo> repoProvider, Provider<IdProvider> idProvider,
      Provider<FavouritesStorage> favouritesStorageProvider) {
    this.repoProvider = repoProvider;
    this.idProvider = idProvider;
    this.favouritesStorageProvider = favouritesStorageProvider;
  }

  @Override
  public ModsViewModel get() {
    // Providers are resolved in the order of the constructor's parameters: repository first, then
    // id provider, then favourites storage.
    return newInstance(repoProvider.get(), idProvider.get(), favouritesStorageProvider.get());
  }

  public static ModsViewModel_Factory create(Provider<Repo> repoProvider,
      Provider<IdProvider> idProvider, Provider<FavouritesStorage> favouritesStorageProvider) {
    return new ModsViewModel_Factory(repoProvider, idProvider, favouritesStorageProvider);
  }

  public static ModsViewModel newInstance(Repo repo, IdProvider idProvider,
      FavouritesStorage favouritesStorage) {
    return new ModsViewModel(repo, idProvider, favouritesStorage);
  }
}
