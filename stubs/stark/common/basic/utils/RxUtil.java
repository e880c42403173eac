// Stand-in for the maker's stark framework (not served): background work through RxJava 3.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a callback's work on the io scheduler and hands each emitted value to it on the main thread.
 */
public class RxUtil {
    /** Work done in the background and the result handled on the main thread. */
    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> e);

        void accept(T t);
    }

    public static <T> void create(Callback<T> cb) {
        Observable.create(cb::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::accept, e -> Log.e("RxUtil", "background work failed", e));
    }
}
