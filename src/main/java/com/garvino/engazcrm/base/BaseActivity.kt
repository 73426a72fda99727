package com.garvino.engazcrm.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.garvino.engazcrm.util.PermissionsHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's activities: owns their Rx subscriptions and commits fragment transactions
 * only while the state is not saved yet.
 */
open class BaseActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    val permissionsHelper by lazy { PermissionsHelper(this) }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun canAddFragment(): Boolean = !isFinishing && !supportFragmentManager.isStateSaved

    fun addFragmentOnceSafe(fragmentTransaction: FragmentTransaction) {
        if (canAddFragment()) fragmentTransaction.commit()
    }

    fun FragmentTransaction.addFragmentOnceSafe() = addFragmentOnceSafe(this)

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
