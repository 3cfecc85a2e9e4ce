// Stand-in for androidx.hilt:hilt-work's androidx.hilt.work.WorkerAssistedFactory (not served).
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates a worker of type T.
 */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
  T create(Context appContext, WorkerParameters parameters);
}
