/*
 * Lets `disposables += d` add a Disposable to a CompositeDisposable.
 */
package fr.melteza.descoquins.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
