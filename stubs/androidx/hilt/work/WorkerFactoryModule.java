// Stand-in for androidx.hilt:hilt-work's androidx.hilt.work.WorkerFactoryModule (not served).
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import dagger.Module;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the HiltWorkerFactory over the map of assisted worker factories.
 */
@Module
public abstract class WorkerFactoryModule {
  public static HiltWorkerFactory provideFactory(
      Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
    return new HiltWorkerFactory(workerFactories);
  }
}
