/*
 * Injects a ModActivity with its ModViewModelFactory: the injector keeps one provider, and
 * injectMembers fetches a factory from it and sets the activity's viewModelFactory field directly,
 * with no setter involved.
 */
package com.mibero.pennywisemod.ui.mod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModActivity_MembersInjector implements MembersInjector<ModActivity> {
  private final Provider<ModViewModelFactory> viewModelFactoryProvider;

  public ModActivity_MembersInjector(Provider<ModViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModActivity> create(
      Provider<ModViewModelFactory> viewModelFactoryProvider) {
    return new ModActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModActivity instance) {
    // A new lookup happens on every call, so injecting the same activity twice assigns the field
    // again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ModActivity instance,
      ModViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
