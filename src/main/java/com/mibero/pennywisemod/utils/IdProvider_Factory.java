/*
 * Produces IdProvider objects for Dagger from an Android Context: get() takes a Context from the
 * stored provider and passes it to newInstance, which calls the IdProvider constructor.
 */
package com.mibero.pennywisemod.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdProvider_Factory implements Factory<IdProvider> {
  private final Provider<Context> contextProvider;

  public IdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdProvider get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested until get() runs.
   */
  public static IdProvider_Factory create(Provider<Context> contextProvider) {
    return new IdProvider_Factory(contextProvider);
  }

  public static IdProvider newInstance(Context context) {
    return new IdProvider(context);
  }
}
