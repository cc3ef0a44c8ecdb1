// Stand-in for androidx.work:work-rxjava2's RxWorker: the only release on Maven Central (2.11.2) calls
// TaskExecutor members that work-runtime 2.3.4 lacks. A worker whose work is an RxJava Single: it
// runs on the worker's background executor and its success or error finishes the work.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private Disposable work;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work; subscribed to once per run, on the background executor. */
    public abstract Single<ListenableWorker.Result> createWork();

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        SettableFuture<ListenableWorker.Result> result = SettableFuture.create();
        work = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        Disposable running = work;
        if (running != null) {
            running.dispose();
        }
    }
}
