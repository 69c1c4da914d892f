/*
 * Dagger factory that supplies RoomLocalDataSource instances built around an AppDatabase taken
 * from an injected provider.
 */
package com.syvivia.data.local.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorLocalDataSourceFactory implements Factory<RoomLocalDataSource> {
  private final Provider<AppDatabase> databaseProvider;

  public VisitorLocalDataSourceFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoomLocalDataSource get() {
      // Asks the provider for the database on every call and wraps it in a new
      // RoomLocalDataSource, so this factory caches nothing itself.
      return newInstance(databaseProvider.get());
  }

  public static VisitorLocalDataSourceFactory create(Provider<AppDatabase> databaseProvider) {
      return new VisitorLocalDataSourceFactory(databaseProvider);
  }

  public static RoomLocalDataSource newInstance(AppDatabase database) {
    return new RoomLocalDataSource(database);
  }
}
