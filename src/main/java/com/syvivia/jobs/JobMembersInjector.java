package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Each static setter writes a JobService field directly, so those fields must stay visible within
 * this package.
 */
public final class JobMembersInjector implements MembersInjector<JobService> {

  public static void injectDataSource(JobService instance, DataManager dataSrc) {
    instance.dataRepository = dataSrc;
  }

  public static void injectEventHelper(JobService instance, ApiHelper2 eventHelper) {
    instance.apiService = eventHelper;
  }

  public static void injectSettingsStore(JobService instance, SchedulerProvider settingsStore) {
    instance.schedulerProvider = settingsStore;
  }
}
