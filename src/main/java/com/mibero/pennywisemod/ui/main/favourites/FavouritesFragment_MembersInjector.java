/*
 * Supplies a FavouritesFragment with its view-model factory through Dagger field injection: the
 * injector holds one provider, and each injectMembers call asks it for a
 * FavouritesViewModelFactory and writes it straight into the fragment's viewModelFactory field.
 */
package com.mibero.pennywisemod.ui.main.favourites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<FavouritesViewModelFactory> viewModelFactoryProvider;

  public FavouritesFragment_MembersInjector(
      Provider<FavouritesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<FavouritesViewModelFactory> viewModelFactoryProvider) {
    return new FavouritesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // One provider lookup happens per injected fragment; whether fragments share a factory depends
    // on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FavouritesFragment instance, FavouritesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
