/*
 * Builds FavouritesViewModelFactory objects for Dagger from three dependencies: a Repo, an
 * IdProvider and a FavouritesStorage. The instance keeps a provider for each one. get() pulls one
 * value from every provider in constructor order and hands them to newInstance, which calls the
 * constructor directly. create and newInstance let callers build the factory, or the object
 * itself, without going through get().
 */
package com.mibero.pennywisemod.ui.main.favourites;

import com.mibero.pennywisemod.repo.Repo;
import com.mibero.pennywisemod.repo.local.FavouritesStorage;
import com.mibero.pennywisemod.utils.IdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesViewModelFactory_Factory implements Factory<FavouritesViewModelFactory> {
  private final Provider<Repo> repoProvider;
  private final Provider<IdProvider> idProvider;
  private final Provider<FavouritesStorage> favouritesStorageProvider;

  public FavouritesViewModelFactory_Factory(Provider<Repo> repoProvider,
      Provider<IdProvider> idProvider, Provider<FavouritesStorage> favouritesStorageProvider) {
    this.repoProvider = repoProvider;
    this.idProvider = idProvider;
    this.favouritesStorageProvider = favouritesStorageProvider;
  }

  @Override
  public FavouritesViewModelFactory get() {
    // Every call resolves all three providers again, so the result shares instances only as far as
    // the providers themselves return shared ones.
    return newInstance(repoProvider.get(), idProvider.get(), favouritesStorageProvider.get());
  }

  public static FavouritesViewModelFactory_Factory create(Provider<Repo> repoProvider,
      Provider<IdProvider> idProvider, Provider<FavouritesStorage> favouritesStorageProvider) {
    return new FavouritesViewModelFactory_Factory(repoProvider, idProvider, favouritesStorageProvider);
  }

  public static FavouritesViewModelFactory newInstance(Repo repo, IdProvider idProvider,
      FavouritesStorage favouritesStorage) {
    return new FavouritesViewModelFactory(repo, idProvider, favouritesStorage);
  }
}
