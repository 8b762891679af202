/*
 * Creates Repo objects from a ModProvider: each get() pulls a ModProvider from the held provider
 * and passes it to newInstance, so whether ModProvider is shared depends on the provider given to
 * create.
 */
package com.mibero.pennywisemod.repo;

import com.mibero.pennywisemod.repo.local.ModProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repo_Factory implements Factory<Repo> {
  private final Provider<ModProvider> modProvider;

  public Repo_Factory(Provider<ModProvider> modProvider) {
    this.modProvider = modProvider;
  }

  @Override
  public Repo get() {
    return newInstance(modProvider.get());
  }

  public static Repo_Factory create(Provider<ModProvider> modProvider) {
    return new Repo_Factory(modProvider);
  }

  public static Repo newInstance(ModProvider modProvider) {
    return new Repo(modProvider);
  }
}
