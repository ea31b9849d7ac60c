package com.evlenix.lubai.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One-shot or repeating timer whose ticks run on the main thread. Starting a new timer stops
 * the one this instance was running.
 */
public class RxTimer {

    private Disposable mDisposable;

    /**
     * Calls next once, after milliseconds.
     */
    public void timer(long milliseconds, final RxAction next) {
        cancel();
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.action(number);
                    }
                });
    }

    /**
     * Calls next every milliseconds (first call after one period) with the tick count 0, 1, 2…,
     * until {@link #cancel()}.
     */
    public void interval(long milliseconds, final RxAction next) {
        cancel();
        mDisposable = Observable.interval(milliseconds, milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.action(number);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface RxAction {
        void action(long number);
    }
}
