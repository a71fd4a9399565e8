/*
 * Turns LiveData into a one-shot event. setValue marks a pending flag, and the wrapped observer
 * delivers only when it can clear that flag. As a result a value reaches one observer once and is
 * not replayed to observers that subscribe again later.
 */
package com.talnorix.oficinavirtual.data.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            System.out.println("Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, t -> {
           // compareAndSet lets only the first wrapper that sees the pending flag deliver, so when
           // several observers are registered the rest are skipped.
           if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
           }
        });
    }

    @MainThread
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
