/*
 * Turns a Context provider into ModProvider objects. Each get() reads the Context and calls
 * newInstance, which constructs a new ModProvider, so one instance is shared only if the caller
 * wraps this factory.
 */
package com.mibero.pennywisemod.repo.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModProvider_Factory implements Factory<ModProvider> {
  private final Provider<Context> contextProvider;

  public ModProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ModProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ModProvider_Factory create(Provider<Context> contextProvider) {
    return new ModProvider_Factory(contextProvider);
  }

  public static ModProvider newInstance(Context context) {
    return new ModProvider(context);
  }
}
