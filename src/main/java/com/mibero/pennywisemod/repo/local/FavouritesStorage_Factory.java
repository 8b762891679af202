/*
 * Creates a new FavouritesStorage from a Context on every get(), reading the Context from the held
 * provider each time. It caches nothing itself, which is why the component wraps it in DoubleCheck
 * to share one instance.
 */
package com.mibero.pennywisemod.repo.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesStorage_Factory implements Factory<FavouritesStorage> {
  private final Provider<Context> contextProvider;

  public FavouritesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavouritesStorage get() {
    return newInstance(contextProvider.get());
  }

  public static FavouritesStorage_Factory create(Provider<Context> contextProvider) {
    return new FavouritesStorage_Factory(contextProvider);
  }

  /**
   * Lets a caller that already has a Context build storage without going through a provider.
   */
  public static FavouritesStorage newInstance(Context context) {
    return new FavouritesStorage(context);
  }
}
