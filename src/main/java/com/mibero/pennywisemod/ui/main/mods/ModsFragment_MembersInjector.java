/*
 * Gives a ModsFragment its ModsViewModelFactory by Dagger field injection: injectMembers asks the
 * stored provider for one factory and assigns it to the fragment's viewModelFactory field. That
 * field must be reachable from this package for the direct assignment to compile.
 */
package com.mibero.pennywisemod.ui.main.mods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModsFragment_MembersInjector implements MembersInjector<ModsFragment> {
  private final Provider<ModsViewModelFactory> viewModelFactoryProvider;

  public ModsFragment_MembersInjector(Provider<ModsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModsFragment> create(
      Provider<ModsViewModelFactory> viewModelFactoryProvider) {
    return new ModsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that a caller already holding a factory can inject it without any provider.
   */
  public static void injectViewModelFactory(ModsFragment instance,
      ModsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
