/*
 * Keeps an optional view reference and a set of subscriptions; attachView sets the view,
 * detachView drops it and disposes the collected subscriptions.
 */
package fr.melteza.descoquins.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<T: MvpView>: Presenter<T> {

    private var mView: T? = null

    private var mDisposables = CompositeDisposable()

    open fun attachView(view: T) {
        mView = view
    }

    protected val disposables: CompositeDisposable get() {
        return mDisposables
    }

    /**
     * Throws if called while no view is attached, for example after detachView.
     */
    protected fun requireView(): T {
        mView?.let {
            return it
        }
        throw RuntimeException("View Not Found")
    }

    val view: T
        get() = requireView()

    /**
     * Nullable access that does not throw while detached.
     */
    val secondaryView: T?
        get() = mView

    open fun detachView() {
        mView = null
        // clear() disposes current subscriptions but leaves the container usable for the next
        // attach.
        mDisposables.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        mDisposables.add(disposable);
    }
}
