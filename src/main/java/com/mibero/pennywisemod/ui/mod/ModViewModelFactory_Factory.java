/*
 * Creates ModViewModelFactory instances for Dagger from a Repo, a FavouritesStorage and an
 * IdProvider. Unlike the other view-model factories here, this constructor takes the storage
 * before the id provider, and each member of the class keeps that order: the fields, the
 * constructor, create, get() and newInstance. get() pulls one value from each provider and
 * forwards them to newInstance.
 */
package com.mibero.pennywisemod.ui.mod;

import com.mibero.pennywisemod.repo.Repo;
import com.mibero.pennywisemod.repo.local.FavouritesStorage;
import com.mibero.pennywisemod.utils.IdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModViewModelFactory_Factory implements Factory<ModViewModelFactory> {
  private final Provider<Repo> repoProvider;
  private final Provider<FavouritesStorage> favouritesStorageProvider;
  private final Provider<IdProvider> idProvider;

  public ModViewModelFactory_Factory(Provider<Repo> repoProvider,
      Provider<FavouritesStorage> favouritesStorageProvider, Provider<IdProvider> idProvider) {
    this.repoProvider = repoProvider;
    this.favouritesStorageProvider = favouritesStorageProvider;
    this.idProvider = idProvider;
  }

  @Override
  public ModViewModelFactory get() {
    return newInstance(repoProvider.get(), favouritesStorageProvider.get(), idProvider.get());
  }

  public static ModViewModelFactory_Factory create(Provider<Repo> repoProvider,
      Provider<FavouritesStorage> favouritesStorageProvider, Provider<IdProvider> idProvider) {
    return new ModViewModelFactory_Factory(repoProvider, favouritesStorageProvider, idProvider);
  }

  public static ModViewModelFactory newInstance(Repo repo,
      FavouritesStorage favouritesStorage, IdProvider idProvider) {
    // Calls the constructor directly, with no provider lookups, for callers that already hold all
    // three dependencies.
    return new ModViewModelFactory(repo, favouritesStorage, idProvider);
  }
}
