/*
 * Creates ModsViewModelFactory instances for Dagger, wiring in a Repo, an IdProvider and a
 * FavouritesStorage, the same three dependencies the favourites factory receives. get() draws one
 * value from each stored provider in constructor order and passes them to newInstance. create only
 * wraps the providers and resolves nothing until get() runs.
 */
package com.mibero.pennywisemod.ui.main.mods;

import com.mibero.pennywisemod.repo.Repo;
import com.mibero.pennywisemod.repo.local.FavouritesStorage;
import com.mibero.pennywisemod.utils.IdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModsViewModelFactory_Factory implements Factory<ModsViewModelFactory> {
  private final Provider<Repo> repoProvider;
  private final Provider<IdProvider> idProvider;
  private final Provider<FavouritesStorage> favouritesStorageProvider;

  public ModsViewModelFactory_Factory(Provider<Repo> repoProvider,
      Provider<IdProvider> idProvider, Provider<FavouritesStorage> favouritesStorageProvider) {
    this.repoProvider = repoProvider;
    this.idProvider = idProvider;
    this.favouritesStorageProvider = favouritesStorageProvider;
  }

  @Override
  public ModsViewModelFactory get() {
    return newInstance(repoProvider.get(), idProvider.get(), favouritesStorageProvider.get());
  }

  public static ModsViewModelFactory_Factory create(Provider<Repo> repoProvider,
      Provider<IdProvider> idProvider, Provider<FavouritesStorage> favouritesStorageProvider) {
    return new ModsViewModelFactory_Factory(repoProvider, idProvider, favouritesStorageProvider);
  }

  /**
   * The parameter order here must match the ModsViewModelFactory constructor, since the values are
   * passed to it by position.
   */
  public static ModsViewModelFactory newInstance(Repo repo, IdProvider idProvider,
      FavouritesStorage favouritesStorage) {
    return new ModsViewModelFactory(repo, idProvider, favouritesStorage);
  }
}
