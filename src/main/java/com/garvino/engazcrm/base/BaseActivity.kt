package com.garvino.engazcrm.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.splash.SplashActivity
import com.garvino.engazcrm.util.PermissionsHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's activities: owns their Rx subscriptions and commits fragment transactions
 * only while the state is not saved yet.
 */
open class BaseActivity : AppCompatActivity(), BaseView {

    private val disposables = CompositeDisposable()

    val permissionsHelper by lazy { PermissionsHelper(this) }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun canAddFragment(): Boolean = !isFinishing && !supportFragmentManager.isStateSaved

    fun addFragmentOnceSafe(fragmentTransaction: FragmentTransaction) {
        if (canAddFragment()) fragmentTransaction.commit()
    }

    @JvmName("commitOnceSafe")
    fun FragmentTransaction.addFragmentOnceSafe() = addFragmentOnceSafe(this)

    /** As BaseFragment's: the network observers call it once an unauthorized error has cleared the token. */
    override fun gotoLoginActivity() {
        CallDetectorService.stopService(this)
        val intent = SplashActivity.getStartIntent(this, true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
